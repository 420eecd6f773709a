// Stand-in: Compose's SaveableStateRegistry.
package unnamed;

public interface zs0 {
}
