// Stand-in: Compose's ParagraphInfo inside a MultiParagraph: the paragraph, its top, and the mapping of a
// whole-text offset to the paragraph's own (start is where the paragraph begins in the whole text).
package unnamed;

public final class ParagraphSlot {
    public final TextParagraph paragraph;
    public final int start;
    public final float top;

    public ParagraphSlot(TextParagraph paragraph, int start, float top) {
        this.paragraph = paragraph;
        this.start = start;
        this.top = top;
    }

    public int toLocalIndex(int index) {
        return Math.max(0, Math.min(index - start, paragraph.charSequence.length()));
    }
}
