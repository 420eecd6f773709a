// Stand-in: Compose's Modifier.Node, reduced to the links and flags a modifier-local lookup walks: the node
// itself, whether it is attached, its neighbours in the chain, its kind sets and its layout node.
package unnamed;

public class NodeBase {
    public NodeBase node = this;
    public boolean attached;
    public NodeBase parent;
    public NodeBase child;
    public int kindSet;
    public int aggregateChildKindSet;
    public LayoutNodeRef layoutNode;
}
