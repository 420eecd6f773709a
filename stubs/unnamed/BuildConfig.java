// R8-merged holder. Stand-in members: Compose's state policies (structural equality, which every state
// uses) and the start alignment.
package unnamed;

public class BuildConfig {
    public static final BuildConfig equalityPolicy = new BuildConfig();
    public static final BuildConfig STATE_POLICY = equalityPolicy;
    public static final LayoutAlignment startAlignment = Alignments.START;
}
