// Stand-in: kotlin.Result.exceptionOrNull under the name the files call it by.
package unnamed;

public final class cr0 {
    private cr0() {
    }

    public static Throwable a(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
