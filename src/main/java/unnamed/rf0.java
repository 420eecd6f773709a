package unnamed;

/**
 * The app's colours (see Palette) under the obfuscated name the BLE inspector reads them by: j the title, a the
 * panels, c a selected tab, e the selected tab's text and the status line, k an unselected tab's text.
 */
public final class rf0 {
    public static final long j = Palette.primaryText;
    public static final long a = Palette.cardBackground;
    public static final long c = Palette.chipBackground;
    public static final long e = Palette.primaryText;
    public static final long k = Palette.secondaryText;

    private rf0() {
    }
}
