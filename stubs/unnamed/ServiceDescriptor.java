// Stand-in: the descriptor of a ServiceBinding.
package unnamed;

public interface ServiceDescriptor {
}
