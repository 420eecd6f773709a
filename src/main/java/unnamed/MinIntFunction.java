/*
 * Two-argument function object that returns the smaller of two numbers as an int. MIN is a shared
 * instance that describes itself as a reference to min on IoUtils.
 */
package unnamed;

public final class MinIntFunction extends FunctionReferenceBase implements EventCallback {
    public static final MinIntFunction MIN = new MinIntFunction(2, IoUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be Number instances, and each is converted with intValue before the
        // comparison.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
