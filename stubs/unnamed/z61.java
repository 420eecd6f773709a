// Stand-in: a composable ComposableBlock's default body restarts (a); what it is, is not known.
package unnamed;

public interface z61 {
    void a(u10 value, Composer composer, int changed);
}
