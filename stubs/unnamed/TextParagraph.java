// Stand-in: Compose's AndroidParagraph: the text, its line layout and intrinsics; the stand-in measures
// nothing, so it has no layout and no height.
package unnamed;

public final class TextParagraph {
    public final CharSequence charSequence;
    public final LineLayout layout;
    public final ParagraphIntrinsicsImpl intrinsics;

    public TextParagraph(CharSequence charSequence, LineLayout layout, ParagraphIntrinsicsImpl intrinsics) {
        this.charSequence = charSequence;
        this.layout = layout;
        this.intrinsics = intrinsics;
    }

    public float getHeight() {
        return 0.0F;
    }
}
