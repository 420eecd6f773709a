// Stand-in: the factory of Compose's Modifier.clickable(enabled, label, role, onClick) (a composed
// modifier): with the LocalIndication in force and, unless it is an IndicationNodeFactory, a remembered
// interaction source, it builds the clickable through androidx.compose.foundation.a.d.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class eg extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final boolean e;
    public final String f;
    public final Function0<Object> g;

    public eg(boolean enabled, String label, Function0<Object> onClick) {
        super(3);
        this.e = enabled;
        this.f = label;
        this.g = onClick;
    }

    @Override
    public Object invoke(Object receiver, Object composerArg, Object changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startReplaceGroup(-756081143);
        c10 indication = (c10) composer.consume(androidx.compose.foundation.c.a);
        md0 interactionSource = null;
        if (!(indication instanceof g10)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ij.a) {
                remembered = new md0();
                composer.updateRememberedValue(remembered);
            }
            interactionSource = (md0) remembered;
        }
        UiModifier result = androidx.compose.foundation.a.d(nc0.a, interactionSource, indication, e, f, null, g);
        composer.end(false);
        return result;
    }
}
