// Stand-in: R8-merged holder; a = material3's ProvideTextStyle(value, content), which composes the content
// (the stand-in keeps no text style).
package unnamed;

public final class k51 {
    private k51() {
    }

    public static void a(a61 style, pi content, jj composer, int changed) {
        content.e(composer, 0);
    }
}
