// Stand-in: Compose's TextStyle, a span style with a paragraph style.
package unnamed;

public final class TextStyleSpec {
    public final Object spanStyle;
    public final ParagraphStyleSpec paragraphStyle;

    public TextStyleSpec(Object spanStyle, ParagraphStyleSpec paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
