package unnamed;

/**
 * Delivery state of an outgoing chat message, stored by its code. FAILED reads "queued for range"
 * on screen.
 */
public enum DeliveryState {
    SENDING("sending"),
    DELIVERED("delivered"),
    FAILED("failed");

    public final String code;

    DeliveryState(String code) {
        this.code = code;
    }
}
