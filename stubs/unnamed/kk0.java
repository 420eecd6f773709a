// Stand-in: kotlin.Pair under its obfuscated name: d = first, e = second (see ValuePair).
package unnamed;

public final class kk0 extends ValuePair {
    public final Object d;
    public final Object e;

    public kk0(Object first, Object second) {
        super(first, second);
        this.d = first;
        this.e = second;
    }
}
