// Stand-in: a holder of several library members; a = Compose's CompositionLocalProvider(value, content).
package unnamed;

public final class r4 {
    private r4() {
    }

    public static void a(r3 value, Object content, Composer composer, int changed) {
        ((UiComposerImpl) composer).provide(value, content);
    }
}
