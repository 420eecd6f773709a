// Stand-in: the node of a ServiceBinding.
package unnamed;

public interface ServiceNode {
}
