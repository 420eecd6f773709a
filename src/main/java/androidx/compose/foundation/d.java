/*
 * Runs during composition and turns a scroll state and an orientation flag into scroll behaviour.
 * A ScrollSemanticsElement is passed to t2.n together with the state, the matching ej0 orientation
 * and the state's c field. A ScrollingLayoutElement for the same state and flag is then placed
 * after that result, and the composer group opened before building is ended right after.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ej0;
import unnamed.hu0;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.UiModifier;
import unnamed.t2;

public final class d extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final hu0 e;
    public final boolean f;

    public d(hu0 scrollState, boolean isVertical) {
        super(3);
        this.e = scrollState;
        this.f = isVertical;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        UiModifier modifier = (UiModifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1478351300);
        UiModifier result = t2.n(new ScrollSemanticsElement(this.e, this.f), this.e, this.f ? ej0.Vertical : ej0.Horizontal, true, null, this.e.c, composerImpl).d(new ScrollingLayoutElement(this.e, this.f));
        composerImpl.end(false);
        return result;
    }
}
