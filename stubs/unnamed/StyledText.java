// Stand-in: Compose's AnnotatedString: the text with its span styles and paragraph ranges.
package unnamed;

import java.util.List;

public class StyledText {
    public final String text;
    public final List spanStyles;
    public final List paragraphRanges;
    public final List annotations;

    public StyledText(String text, List spanStyles, List paragraphRanges, List annotations) {
        this.text = text;
        this.spanStyles = spanStyles;
        this.paragraphRanges = paragraphRanges;
        this.annotations = annotations;
    }

    public List getSpanStyles() {
        return spanStyles == null ? EmptyItems.INSTANCE : spanStyles;
    }
}
