// Stand-in: Compose's ClickableElement (Modifier.clickable): ComposeHostView runs onClick when the view
// is tapped, if enabled.
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.cy;
import unnamed.g10;
import unnamed.md0;
import unnamed.yr0;

public final class ClickableElement extends UiModifier {
    public final md0 interactionSource;
    public final g10 indication;
    public final boolean enabled;
    public final String label;
    public final yr0 role;
    public final cy onClick;

    public ClickableElement(md0 interactionSource, g10 indication, boolean enabled, String label, yr0 role, cy onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }
}
