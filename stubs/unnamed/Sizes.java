// Stand-in: Compose's Box(modifier) without content (a box leaf).
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static void box(UiModifier modifier, jj composer, int changed) {
        ((UiComposerImpl) composer).emit("box", modifier);
    }
}
