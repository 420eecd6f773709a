// Stand-in: ComposeUiNode.Companion's instance, which the files only touch (getClass()).
package unnamed;

public final class ComposeUiNodes {
    public static final ComposeUiNodes companion = new ComposeUiNodes();

    private ComposeUiNodes() {
    }
}
