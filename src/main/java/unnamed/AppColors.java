package unnamed;

import java.util.List;

/**
 * The app's colours under the name the room-card editor reads them by, with the accents a card may take.
 */
public final class AppColors extends Palette {
    public static final long FALLBACK_COLOR = accent;
    public static final long OUTLINE = outline;
    public static final List COLOR_CHOICES = Channels.listOf("#38BDF8", "#A78BFA", "#F472B6", "#F59E0B", "#22C55E", "#EF4444");

    private AppColors() {
    }

    public static long hintText() {
        return iconMuted;
    }

    public static long primaryAccent() {
        return accent;
    }

    public static long cardBackground() {
        return cardBackground;
    }

    public static long secureAccent() {
        return success;
    }

    public static long positiveText() {
        return success;
    }

    public static long mutedText() {
        return secondaryText;
    }
}
