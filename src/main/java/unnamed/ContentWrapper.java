/*
 * Adapts a stored set of arguments into a two-argument composable call. Each invoke forwards the
 * modifier, both paddings, style and colour to label.n along with the composer. The flags passed
 * come from t2.q over the fixed constant 196609, so every call passes the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentWrapper extends Lambda<Object> implements Function2<Object, Object, Object> {

    public final v1 label;
    public final UiModifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final ax0 style;
    public final long color;

    public ContentWrapper(v1 label, UiModifier modifier, float horizontalPadding, float verticalPadding, ax0 style, long color, int flags) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.style = style;
        this.color = color;
    }

    @Override public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        Number changed = (Number) flags;
        changed.intValue();
        int changedFlags = t2.q(196609);
        this.label.n(this.modifier, this.horizontalPadding, this.verticalPadding, this.style, this.color, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
