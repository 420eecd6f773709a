// Stand-in: a holder of several library members; a = a composable of a value and content that ComposableBlock 7 and 8 call.
// What it is, is not known: it emits nothing.
package unnamed;

public final class vl {
    private vl() {
    }

    public static void a(jl value, pi content, Composer composer, int changed) {
    }
}
