// Stand-in: material3's Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
// lineHeight, overflow, softWrap, maxLines, minLines, style): a text leaf. The default mask's bits follow
// material3's parameter order (1 modifier, 2 color, 3 fontSize, 5 fontWeight, 6 fontFamily, 13 maxLines); a
// set bit takes the default whatever was passed.
package unnamed;

public final class TextKt {
    private TextKt() {
    }

    public static void Text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        EmittedNode node = ((UiComposerImpl) composer).emit("text", (mask & 2) != 0 ? null : modifier);
        node.text = text;
        node.hasColor = (mask & 4) == 0;
        node.color = color;
        node.fontSize = (mask & 8) != 0 ? 0L : fontSize;
        node.fontWeight = (mask & 32) != 0 ? null : fontWeight;
        node.fontFamily = (mask & 64) != 0 ? null : fontFamily;
        node.maxLines = (mask & 8192) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
    }
}
