// Stand-in: a composable ComposableBlock 6 restarts (a); what it is, is not known.
package unnamed;

public interface ml {
    void a(jl value, Composer composer, int changed);
}
