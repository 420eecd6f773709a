// Stand-in: AccessibilityNodeInfoCompat.AccessibilityActionCompat(action, id, label, command), built on the
// platform's AccessibilityAction; the action and command arguments are not kept.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeActionEntry {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeActionEntry(Object action, int id, CharSequence label, Object command) {
        this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
