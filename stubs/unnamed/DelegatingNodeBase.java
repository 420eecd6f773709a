// Stand-in: Compose's DelegatingNode: the first of the nodes it delegates to.
package unnamed;

public class DelegatingNodeBase extends NodeBase {
    public NodeBase delegate;
}
