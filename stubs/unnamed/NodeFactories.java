// Stand-in: ComposeUiNode.Companion's instance, which the files only touch (getClass()).
package unnamed;

public final class NodeFactories {
    public static final NodeFactories INSTANCE = new NodeFactories();

    private NodeFactories() {
    }
}
