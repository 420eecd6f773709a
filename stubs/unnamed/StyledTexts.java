// Stand-in: Compose's AnnotatedString helpers: the span styles of a sub-range, and range intersection.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyledTexts {
    private StyledTexts() {
    }

    public static List localSpans(StyledText text, int start, int end) {
        ArrayList local = new ArrayList<>();
        for (Object span : text.getSpanStyles()) {
            RangeItem range = (RangeItem) span;
            if (intersects(start, end, range.start, range.end)) {
                local.add(new RangeItem(Math.max(start, range.start) - start, Math.min(end, range.end) - start, range.item));
            }
        }
        return local;
    }

    public static boolean intersects(int start, int end, int otherStart, int otherEnd) {
        return Math.max(start, otherStart) < Math.min(end, otherEnd) || (start == end && start == otherStart)
                || (otherStart == otherEnd && otherStart >= start && otherStart <= end);
    }
}
