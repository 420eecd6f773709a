// Stand-in: Compose's MutableVector of nodes, as a growable list.
package unnamed;

import java.util.ArrayList;

public final class NodeVector extends ArrayList<NodeBase> {
    public NodeVector(NodeBase[] initial) {
        super(initial.length);
    }
}
