// Stand-in: material3's IconButton under the name NearbyUi calls it by (see Buttons).
package unnamed;

public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int mask) {
        Buttons.iconButton(onClick, modifier, enabled, colors, content, composer, changed, mask);
    }
}
