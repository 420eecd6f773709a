// Stand-in: material3's Text under the name BleCards.kt and PeerRadar call it by (see TextKt).
package unnamed;

public final class TextComposable {
    private TextComposable() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
