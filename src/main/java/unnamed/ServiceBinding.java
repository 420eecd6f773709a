/*
 * Immutable pair of a ServiceNode and a ServiceDescriptor, both fixed at construction.
 */
package unnamed;

public final class ServiceBinding {
    public final ServiceNode first;
    public final ServiceDescriptor second;

    public ServiceBinding(ServiceNode node, ServiceDescriptor descriptor) {
        this.first = node;
        this.second = descriptor;
    }
}
