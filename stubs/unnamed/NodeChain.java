// Stand-in: Compose's NodeChain, its head and tail nodes.
package unnamed;

public final class NodeChain {
    public NodeBase head;
    public NodeBase tail;
}
