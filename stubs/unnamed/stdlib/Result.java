// Stand-in: kotlin.Result's exceptionOrNull, over the Failure that runCatching-like code builds. It lies in
// its own package so that no class named Result shadows kotlin.Result in the Kotlin files of package unnamed.
package unnamed.stdlib;

import unnamed.Failure;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
