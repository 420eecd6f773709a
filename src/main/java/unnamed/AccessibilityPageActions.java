/*
 * Turns a semantics node's page-scrolling actions into platform accessibility actions. The node
 * must be enabled. addPageActions then looks up the up, down, left and right page keys in the
 * node's config entries. For each key that is present, it adds an entry to the collector with the
 * matching android page action id and the action's label.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class AccessibilityPageActions {
    public static final void addPageActions(ActionCollector collector, SemanticsNodeRef semanticsNode) {
        boolean enabled = ComparableUtils.isEnabled(semanticsNode);
        LinkedHashMap entries = semanticsNode.config.entries;
        // A disabled node adds nothing. A missing key reads as null from the map and is skipped,
        // so a node can expose any subset of the four directions.
        if (enabled) {
            AccessibilityAction accessibilityAction = (AccessibilityAction) entries.get(SemanticsKeys.pageUp);
            if (accessibilityAction != null) {
                collector.add(new NodeActionEntry(null, android.R.id.accessibilityActionPageUp, accessibilityAction.label, null));
            }
            AccessibilityAction accessibilityAction2 = (AccessibilityAction) entries.get(SemanticsKeys.pageDown);
            if (accessibilityAction2 != null) {
                collector.add(new NodeActionEntry(null, android.R.id.accessibilityActionPageDown, accessibilityAction2.label, null));
            }
            AccessibilityAction accessibilityAction3 = (AccessibilityAction) entries.get(SemanticsKeys.pageLeft);
            if (accessibilityAction3 != null) {
                collector.add(new NodeActionEntry(null, android.R.id.accessibilityActionPageLeft, accessibilityAction3.label, null));
            }
            AccessibilityAction accessibilityAction4 = (AccessibilityAction) entries.get(SemanticsKeys.pageRight);
            if (accessibilityAction4 != null) {
                collector.add(new NodeActionEntry(null, android.R.id.accessibilityActionPageRight, accessibilityAction4.label, null));
            }
        }
    }
}
