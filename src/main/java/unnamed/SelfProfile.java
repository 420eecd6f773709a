package unnamed;

/**
 * The own public card as the user set it. The event processor reads the same fields as name, status, info
 * (link URL), intent (link label), ambient (share now playing), mediaTitle, mediaArtist, theme (mode) and
 * mediaAccent (status expiry); the editor as colorHex, trackTitle (share now playing), trackArtist (manual
 * title), trackSource (manual artist), broadcasting (mode) and expiresAt.
 */
public final class SelfProfile {
    public final String displayName;
    public final String emoji;
    public final String statusText;
    public final String linkUrl;
    public final String linkLabel;
    public final boolean shareNowPlaying;
    public final String manualTitle;
    public final String manualArtist;
    public final String accent;
    public final BeaconMode mode;
    public final Long statusExpiresAt;

    public final String name;
    public final String status;
    public final String info;
    public final String intent;
    public final boolean ambient;
    public final String mediaTitle;
    public final String mediaArtist;
    public final BeaconMode theme;
    public final Long mediaAccent;

    public final String colorHex;
    public final boolean trackTitle;
    public final String trackArtist;
    public final String trackSource;
    public final BeaconMode broadcasting;
    public final Long expiresAt;
    /** The editor keeps its edits while the same profile is shown: each profile folded in gets its own id. */
    public final String id = java.util.UUID.randomUUID().toString();

    /** The defaults a stored BeaconUpdated line falls back to. */
    public SelfProfile() {
        this("Pixel", "\u26a1", "", "", "", true, "", "", "#38BDF8", BeaconMode.SOCIAL, null);
    }

    public SelfProfile(String displayName, String emoji, String statusText, String linkUrl, String linkLabel,
            boolean shareNowPlaying, String manualTitle, String manualArtist, String accent, BeaconMode mode,
            Long statusExpiresAt) {
        this.displayName = this.name = displayName;
        this.emoji = emoji;
        this.statusText = this.status = statusText;
        this.linkUrl = this.info = linkUrl;
        this.linkLabel = this.intent = linkLabel;
        this.shareNowPlaying = this.ambient = this.trackTitle = shareNowPlaying;
        this.manualTitle = this.mediaTitle = this.trackArtist = manualTitle;
        this.manualArtist = this.mediaArtist = this.trackSource = manualArtist;
        this.accent = this.colorHex = accent;
        this.mode = this.theme = this.broadcasting = mode;
        this.statusExpiresAt = this.mediaAccent = this.expiresAt = statusExpiresAt;
    }
}
