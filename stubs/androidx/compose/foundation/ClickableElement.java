// Stand-in: Compose's ClickableElement (Modifier.clickable): ComposeHostView runs onClick when the view
// is tapped, if enabled.
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import unnamed.UiModifier;
import unnamed.g10;
import unnamed.md0;
import unnamed.yr0;

/**
 * Only stores its arguments; Compose's element creates a node that handles clicks.
 */
public final class ClickableElement extends UiModifier {
    public final md0 interactionSource;
    public final g10 indication;
    public final boolean enabled;
    public final String label;
    public final yr0 role;
    public final Function0<Object> onClick;

    public ClickableElement(md0 interactionSource, g10 indication, boolean enabled, String label, yr0 role, Function0<Object> onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }
}
