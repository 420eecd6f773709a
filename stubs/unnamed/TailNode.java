// Stand-in: the tail node of Compose's NodeChain.
package unnamed;

public class TailNode extends NodeBase {
}
