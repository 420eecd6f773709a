// Stand-in: Compose's RecomposeScope, returned by endRestartGroup. The restart block the files give it
// is kept; the stand-in recomposes from the root, so it never calls it.
package unnamed;

public final class RecomposeScope {
    public Object block;

    public void updateScope(Object block) {
        this.block = block;
    }
}
