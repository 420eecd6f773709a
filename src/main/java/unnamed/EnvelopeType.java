package unnamed;

/**
 * What an envelope carries, by its wire name: a knock, its acceptance (with the encrypted shared card), a
 * card reveal, a decline, or an encrypted chat message. The event processor branches on the ordinal.
 */
public enum EnvelopeType {
    KNOCK("knock"),
    ACCEPT("accept"),
    REVEAL("reveal"),
    DECLINE("decline"),
    CHAT("chat");

    public final String wireName;

    EnvelopeType(String wireName) {
        this.wireName = wireName;
    }

    /** The type with this wire name, or null. */
    public static EnvelopeType fromWire(String wireName) {
        for (EnvelopeType type : values()) {
            if (type.wireName.equals(wireName)) {
                return type;
            }
        }
        return null;
    }
}
