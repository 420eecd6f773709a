// Stand-in: Compose's LayoutNode, reduced to its node chain and its parent.
package unnamed;

public final class LayoutNodeRef {
    public NodeChain nodes;
    public LayoutNodeRef parent;

    public LayoutNodeRef parentNode() {
        return parent;
    }
}
