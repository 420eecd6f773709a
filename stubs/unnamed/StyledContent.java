// Stand-in: material3's ProvideContentColorTextStyle(contentColor, textStyle, content) (see TextMath).
package unnamed;

public final class StyledContent {
    private StyledContent() {
    }

    public static void render(long contentColor, TextStyleSpec style, EventCallback content, Composer composer, int changed) {
        // Ignores colour and style, unlike material3.
        TextMath.provideTextStyle(contentColor, style, content, composer, changed);
    }
}
