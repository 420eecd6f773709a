// Stand-in: Compose's AnnotatedString(text, spanStyles) as TextFieldValue builds it (see StyledText); mask
// bit 2 leaves the span styles out. content is the text.
package unnamed;

import java.util.List;

public final class ParagraphText extends StyledText {
    public final String content;

    public ParagraphText(String text, List spanStyles, int mask) {
        super(text, (mask & 2) != 0 ? null : spanStyles, null, null);
        this.content = text;
    }
}
