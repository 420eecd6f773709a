// A holder of several library members: Compose's requireLayoutNode (the layout node a node belongs to) and the pop of a node
// vector (its last node, or null when there is none).
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static LayoutNodeRef requireLayoutNode(Object node) {
        return ((NodeBase) node).layoutNode;
    }

    public static NodeBase pop(NodeVector vector) {
        return vector == null || vector.isEmpty() ? null : vector.remove(vector.size() - 1);
    }
}
