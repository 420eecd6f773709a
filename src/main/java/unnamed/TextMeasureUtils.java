/*
 * Measures text by laying it out with the given style, density, fonts and line limit. It packs the
 * ceiling of the paragraph's max intrinsic width and the ceiling of its height into one long. The
 * shorter overload measures DEFAULT_TEXT on a single line.
 */
package unnamed;

public abstract class TextMeasureUtils {
    public static final String DEFAULT_TEXT = EntryPointUtils.sampleText();

    public static final long measure(TextStyleSpec style, ScreenDensity density, FontResolver fontResolver, String text, int maxLines) {
        TextParagraph paragraph = PermissionChecker.layoutText(text, style, IoUtils.constraints(0, 0, 15), density, fontResolver, maxLines, 64);
        // The width is the max intrinsic width, the width the text needs without wrapping, rather
        // than a width constrained by a layout.
        return Strings.packInts(TextMath.ceilToInt(paragraph.intrinsics.maxWidth()), TextMath.ceilToInt(paragraph.getHeight()));
    }

    public static long measure(TextStyleSpec style, ScreenDensity density, FontResolver fontResolver) {
        return measure(style, density, fontResolver, TextMeasureUtils.DEFAULT_TEXT, 1);
    }
}
