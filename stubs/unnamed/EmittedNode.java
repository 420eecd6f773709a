// Stand-in: Compose's LayoutNode, reduced to what ComposeHostView shows: the kind of node (column, row,
// box, lazy list, spacer, text, text field, switch, button, icon, sheet), its modifier, its children and
// the values and callbacks of a leaf.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EmittedNode {
    public String kind = "box";
    public LayoutPolicy policy;
    public UiModifier modifier = nc0.a;
    /** A subcomposing layout's measure (see SubcomposeState), run once the node has its modifier. */
    public Runnable measure;
    public final List<EmittedNode> children = new ArrayList<>();
    public String text;
    public String hint;
    public String error;
    /** An ARGB colour; hasColor is false where the caller left the colour to its default. */
    public long color;
    public boolean hasColor;
    /** A text size made by TextUnits.sp, or 0 for the default. */
    public long fontSize;
    public Object fontWeight;
    public Object fontFamily;
    public int maxLines = Integer.MAX_VALUE;
    public boolean singleLine;
    public boolean enabled = true;
    public boolean checked;
    /** The click, value-change or dismiss callback. */
    public Object action;

    public EmittedNode(String kind) {
        this.kind = kind;
    }

    /** The texts of this node and its descendants, in order, joined by spaces. */
    public String allText() {
        StringBuilder builder = new StringBuilder(text == null ? "" : text);
        for (EmittedNode child : children) {
            String inner = child.allText();
            if (!inner.isEmpty()) {
                builder.append(builder.length() > 0 ? " " : "").append(inner);
            }
        }
        return builder.toString();
    }
}
