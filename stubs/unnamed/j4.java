// Stand-in: R8-merged holder; q = Modifier.composed(factory), A = Composer.materialize(modifier).
package unnamed;

public final class j4 {
    private j4() {
    }

    public static UiModifier q(UiModifier modifier, Object factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    public static UiModifier A(jj composer, UiModifier modifier) {
        return ComposeSupport.materialize(composer, modifier);
    }
}
