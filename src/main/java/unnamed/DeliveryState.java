package unnamed;

/**
 * Delivery state of an outgoing chat message, stored by its code. FAILED reads "queued for range"
 * on screen.
 */
public enum DeliveryState {
    SENDING("sending", "sending\u2026"),
    DELIVERED("delivered", "delivered"),
    FAILED("failed", "queued for range");

    public static final StatusNames Companion = new StatusNames();
    public static final EntryList<DeliveryState> entries = new EntryList<>(values());

    public final String code;
    public final String label;

    DeliveryState(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
