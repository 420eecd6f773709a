// Stand-in: one link of the chain ChainStepLambda walks.
package unnamed;

public interface ChainStep {
}
