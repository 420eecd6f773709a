// Stand-in: kotlin.Result.exceptionOrNull under its obfuscated name.
package unnamed;

public final class cr0 {
    private cr0() {
    }

    public static Throwable a(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
