// Stand-in: Compose's CompositionContext (the parent passed to ComposeHostView), which NearbyUi also uses as the type of the composition-local map.
package unnamed;

public interface CompositionContext {
}
