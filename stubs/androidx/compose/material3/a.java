// Stand-in: material3's Switch(checked, onCheckedChange, modifier, enabled, colors) under the name the
// files call it by: a switch leaf calling onCheckedChange with the new state. The call passes false for enabled with
// no default mask, so it stands for the default: enabled.
package androidx.compose.material3;

import unnamed.EmittedNode;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.Composer;

public final class a {
    private a() {
    }

    public static void a(boolean checked, Object onCheckedChange, UiModifier modifier, boolean enabled, Object colors,
            Composer composer, int changed) {
        EmittedNode node = ((UiComposerImpl) composer).emit("switch", modifier);
        node.checked = checked;
        node.action = onCheckedChange;
    }
}
