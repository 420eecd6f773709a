/*
 * Immutable text-field state: text, a packed selection range and an optional composition range.
 * The main constructor clamps both ranges to the text length, so stored ranges never reach past
 * the text. The mask-taking constructor and copy use bit masks: in the constructor a set bit
 * replaces an argument with a default, and in copy a set bit takes the source value's field
 * instead.
 */
package unnamed;

public final class TextFieldValue {
    public final SelectionRange composition;
    public final ParagraphText text;
    public final long selection;

    static {
        ValueSaver saver = SaverRegistry.textFieldValueSaver;
    }

    /**
     * Bit 1 of mask swaps the text for an empty string, and bit 2 swaps the selection for
     * SelectionRange.EMPTY. The composition is always null.
     */
    public TextFieldValue(String text, long selection, int mask) {
        this(textOf(text, mask), selectionOf(selection, mask), null);
    }

    private static ParagraphText textOf(String text, int mask) {
        if ((mask & 1) != 0) {
            text = "";
        }
        return new ParagraphText(text, null, 6);
    }

    private static long selectionOf(long selection, int mask) {
        selection = (mask & 2) != 0 ? SelectionRange.EMPTY : selection;
        return selection;
    }

    public static TextFieldValue copy(TextFieldValue value, ParagraphText paragraphText, long selection, int mask) {
        if ((mask & 1) != 0) {
            paragraphText = value.text;
        }
        if ((mask & 2) != 0) {
            selection = value.selection;
        }
        // copy has no composition argument: bit 4 keeps the source's composition, and without bit
        // 4 the copy has none.
        SelectionRange composition = (mask & 4) != 0 ? value.composition : null;
        value.getClass();
        return new TextFieldValue(paragraphText, selection, composition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        long otherSelection = textFieldValue.selection;
        // Selections are compared by their packed value, and composition and text by their own
        // equality.
        return SelectionRange.equalsPacked(this.selection, otherSelection) && Strings.areEqual(this.composition, textFieldValue.composition) && Strings.areEqual(this.text, textFieldValue.text);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        int hashBase = SelectionRange.hashBase;
        // The text hash times 31 is combined with the selection. The composition's packed value
        // hash is then added, or 0 when there is no composition.
        int combined = ComposeInternals.mixLongHash(this.selection, textHash, 31);
        SelectionRange composition = this.composition;
        return combined + (composition != null ? Long.hashCode(composition.packed) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + SelectionRange.describe(this.selection) + ", composition=" + this.composition + ")";
    }

    public TextFieldValue(ParagraphText paragraphText, long selection, SelectionRange composition) {
        this.text = paragraphText;
        // Both ranges are clamped against the content length, so a range built for longer text is
        // cut down to fit this text.
        this.selection = TextMath.clampRange(selection, paragraphText.content.length());
        this.composition = composition != null ? new SelectionRange(TextMath.clampRange(composition.packed, paragraphText.content.length())) : null;
    }
}
