// Stand-in: material3's ButtonDefaults.buttonColors(containerColor) and ContentPadding (which the stand-in's
// buttons do not apply).
package unnamed;

public final class ButtonStyles {
    public static final Insets contentPadding = new Insets(24.0F, 8.0F, 24.0F, 8.0F);

    private ButtonStyles() {
    }

    public static ButtonColorSet colors(long containerColor, Composer composer) {
        return new ButtonColorSet(containerColor);
    }
}
