package unnamed;

/**
 * The context mode of the own beacon, stored and advertised by its code. Venue and browse-only beacons take
 * no knocks; browse-only does not advertise at all.
 */
public enum BeaconMode {
    SOCIAL("social", "Social", "\ud83d\udc4b"),
    EVENT("event", "Event", "\ud83c\udf9f"),
    NIGHT("night", "Night Out", "\ud83c\udf19"),
    VENUE("venue", "Venue", "\ud83d\udccd"),
    BROWSE_ONLY("browse", "Browse Only", "\ud83d\udc40");

    public static final EntryList<BeaconMode> ENTRIES = new EntryList<>(values());

    public final String code;
    public final String label;
    public final String hint;

    BeaconMode(String code, String label, String hint) {
        this.code = code;
        this.label = label;
        this.hint = hint;
    }

    /** The mode with this code; an unknown code is SOCIAL. */
    public static BeaconMode fromCode(String code) {
        for (BeaconMode mode : values()) {
            if (mode.code.equals(code)) {
                return mode;
            }
        }
        return SOCIAL;
    }
}
