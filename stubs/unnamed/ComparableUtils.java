// A holder of several library members. Stand-in members: Compose's Modifier.clip, which the stand-in does not draw, and
// Arrangement.Center (a column's, so vertical), Top, Start, SpaceBetween and End.
package unnamed;

public final class ComparableUtils {
    private ComparableUtils() {
    }

    public static UiModifier clip(UiModifier modifier, Object shape) {
        return modifier;
    }

    /** Compose's SemanticsNode.isEnabled: enabled unless its semantics say Disabled. */
    public static boolean isEnabled(SemanticsNodeRef node) {
        return !node.config.entries.containsKey(SemanticsKeys.disabled);
    }

    /** What DefaultSession applies to the base and callback; the stand-in does nothing with them. */
    public static void process(Transport base, Receiver callback) {
    }

    public static final b51 centerArrangement = new LayoutAlignment(android.view.Gravity.CENTER_VERTICAL, 0.0F);
    public static final LayoutAlignment measurePolicy = Arrangements.top;
    public static final LayoutAlignment ARRANGE_TOP = Arrangements.top;
    public static final LayoutAlignment rowMeasure = Alignments.START;
    public static final LayoutAlignment ARRANGE_START = Alignments.START;
    public static final LayoutAlignment spaceBetween = new LayoutAlignment(0, 0.0F);
    public static final LayoutAlignment SPACE_BETWEEN = spaceBetween;
    public static final LayoutAlignment rowEnd = new LayoutAlignment(android.view.Gravity.END, 0.0F);
}
