// Stand-in: a holder of several library members; a = material3's ProvideTextStyle(value, content), which composes the content
// (the stand-in keeps no text style); b = material3's Text (see TextKt).
package unnamed;

public final class k51 {
    private k51() {
    }

    public static void a(a61 style, pi content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    public static void b(String text, UiModifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
