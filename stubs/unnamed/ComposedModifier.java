// Stand-in: Compose's ComposedModifier, an element whose factory (modifier, composer, changed) builds
// the real elements during composition; ComposeSupport.materialize runs it.
package unnamed;

public final class ComposedModifier extends UiModifier {
    public final Object factory;

    public ComposedModifier(Object factory) {
        this.factory = factory;
    }
}
