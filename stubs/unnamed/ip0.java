// Stand-in: a holder of several library members; o = kotlin.ResultKt.throwOnFailure.
package unnamed;

public final class ip0 {
    private ip0() {
    }

    public static void o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
