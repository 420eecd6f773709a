/*
 * Passes a justification mode through to an android StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;

public abstract class LayoutBuilderHelper {
    public static final void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
