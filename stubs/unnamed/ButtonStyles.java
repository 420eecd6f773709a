// Stand-in: material3's ButtonDefaults.buttonColors(containerColor).
package unnamed;

public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static ButtonColorSet colors(long containerColor, jj composer) {
        return new ButtonColorSet(containerColor);
    }
}
