// Stand-in: AccessibilityNodeInfoCompat, reduced to adding an action to the wrapped node info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ActionCollector {
    public final AccessibilityNodeInfo info;

    public ActionCollector(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void add(NodeActionEntry entry) {
        info.addAction(entry.action);
    }
}
