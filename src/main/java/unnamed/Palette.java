package unnamed;

/**
 * The app's colours (ARGB in the low 32 bits of a long): a dark theme with a sky-blue accent. The screens read
 * some as fields and some as methods, so a colour may have both forms.
 */
public class Palette {
    public static final long background = 0xFF070B14L;
    public static final long cardBackground = 0xFF111827L;
    public static final long surface = 0xFF0F172AL;
    public static final long chipBackground = 0xFF1F2937L;
    public static final long primaryText = 0xFFF8FAFCL;
    public static final long secondaryText = 0xFF94A3B8L;
    public static final long tertiaryText = 0xFFCBD5E1L;
    public static final long accent = 0xFF38BDF8L;
    public static final long iconMuted = 0xFF64748BL;
    public static final long emptyTitleColor = primaryText;
    public static final long emptyBodyColor = secondaryText;
    public static final long labelText = secondaryText;
    public static final long labelBackground = surface;
    public static final long gradientEnd = 0x00070B14L;
    public static final long idleBorder = 0xFF334155L;
    public static final long subtle = iconMuted;
    public static final long info = accent;
    public static final long success = 0xFF22C55EL;
    public static final long warning = 0xFFF59E0BL;
    public static final long error = 0xFFEF4444L;
    public static final long outline = idleBorder;
    public static final long mutedText = secondaryText;
    public static final long valueText = primaryText;

    Palette() {
    }

    public static long textPrimary() {
        return primaryText;
    }

    public static long textSecondary() {
        return secondaryText;
    }

    public static long dimText() {
        return iconMuted;
    }

    public static long surfaceVariant() {
        return chipBackground;
    }

    public static long nowPlaying() {
        return musicColor();
    }

    public static long primary() {
        return accent;
    }

    public static long highlight() {
        return warning;
    }

    public static long success() {
        return success;
    }

    public static long error() {
        return error;
    }

    public static long primaryText() {
        return primaryText;
    }

    public static long secondaryText() {
        return secondaryText;
    }

    public static long tertiaryText() {
        return tertiaryText;
    }

    public static long chipBackground() {
        return chipBackground;
    }

    public static long defaultAccent() {
        return accent;
    }

    /** Venue mode and the wave-back button. */
    public static long venueColor() {
        return warning;
    }

    /** Peers seen within the last seconds, and the open-chat button. */
    public static long liveColor() {
        return success;
    }

    /** Now-playing cards. */
    public static long musicColor() {
        return 0xFFA78BFAL;
    }
}
