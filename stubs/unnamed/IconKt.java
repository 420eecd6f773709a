// Stand-in: material3's Icon(image, contentDescription, modifier, tint): an icon leaf, shown as a plain
// square in the tint colour. Mask bit 2 is the modifier, bit 3 the tint.
package unnamed;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer,
            int changed, int mask) {
        EmittedNode node = ((UiComposerImpl) composer).emit("icon", (mask & 4) != 0 ? null : modifier);
        node.text = contentDescription;
        node.hasColor = (mask & 8) == 0;
        node.color = tint;
    }
}
