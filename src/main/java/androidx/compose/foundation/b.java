/*
 * Runs during composition and keeps one md0 interaction source in the composer's remembered slot.
 * It returns an indication modifier from c.a followed by a ClickableElement that uses that same
 * source. It holds the click settings a.d captured when the indication was neither null nor a g10
 * and no interaction source was given.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.c10;
import unnamed.ij;
import unnamed.Composer;
import unnamed.md0;
import unnamed.nc0;
import unnamed.ComposerImpl;
import unnamed.UiModifier;
import unnamed.yr0;

public final class b extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * The indication e is handed only to c.a, while the ClickableElement gets a null indication.
     */
    public final c10 e;
    public final boolean f;
    public final String g;
    public final yr0 h;
    public final Function0<Object> i;

    public b(c10 indication, boolean enabled, String label, yr0 role, Function0<Object> onClick) {
        super(3);
        this.e = indication;
        this.f = enabled;
        this.g = label;
        this.h = role;
        this.i = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        UiModifier modifier = (UiModifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // startReplaceGroup with this key is matched by end(false) just before returning; keep the two paired on
        // every path.
        composerImpl.startReplaceGroup(-1525724089);
        Object remembered = composerImpl.rememberedValue();
        // ij.a marks an empty slot, so the md0 is created and stored on the first run and read
        // back on later runs of the same group.
        if (remembered == ij.a) {
            remembered = new md0();
            composerImpl.updateRememberedValue(remembered);
        }
        md0 interactionSource = (md0) remembered;
        UiModifier result = c.a(nc0.a, interactionSource, this.e).d(new ClickableElement(interactionSource, null, this.f, this.g, this.h, this.i));
        composerImpl.end(false);
        return result;
    }
}
