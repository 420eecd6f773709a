// Stand-in: Compose's ParagraphStyle; Integer.MIN_VALUE marks an unspecified text direction. merge here takes
// the other style whole.
package unnamed;

public final class ParagraphStyleSpec {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final Object textIndent;
    public final Object platformStyle;
    public final Object lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final Object textMotion;

    public ParagraphStyleSpec(int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle,
            Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }

    /**
     * Compose's merge keeps this style's values wherever the other style leaves them unspecified,
     * but this stub takes the other style whole; null gives back this.
     */
    public ParagraphStyleSpec merge(ParagraphStyleSpec other) {
        return other == null ? this : other;
    }
}
