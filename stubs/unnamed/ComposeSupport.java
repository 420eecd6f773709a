// Stand-in: Compose's Composer.materialize(modifier): every composed element is replaced by what its
// factory builds in the current composition, in a group of its own so its remembered slots stay apart.
package unnamed;

import kotlin.jvm.functions.Function3;

public class ComposeSupport {
    ComposeSupport() {
    }

    @SuppressWarnings("unchecked")
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        if (modifier == null || modifier.find(ComposedModifier.class) == null) {
            return modifier;
        }
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startReplaceGroup(1219399079);
        UiModifier result = nc0.a;
        for (UiModifier element : modifier.elements()) {
            if (element instanceof ComposedModifier) {
                Object factory = ((ComposedModifier) element).factory;
                element = materialize(impl, (UiModifier) ((Function3<Object, Object, Object, Object>) factory).invoke(nc0.a, impl, 0));
            }
            result = result.then(element);
        }
        impl.endReplaceGroup();
        return result;
    }
}
