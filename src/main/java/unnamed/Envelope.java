package unnamed;

/**
 * One message between two devices, written as JSON into the peer's GATT mailbox. The timestamp is in
 * seconds. The event processor reads sender, recipient, name, emoji, publicKey, note and encryptedPayload
 * as senderId, recipientId, senderName, senderEmoji, senderPublicKey, greeting and payload; the
 * notification handler reads the sender as deviceName.
 */
public final class Envelope {
    public final int version;
    public final String eventId;
    public final EnvelopeType type;
    public final String sender;
    public final String recipient;
    public final String name;
    public final String emoji;
    public final String publicKey;
    public final String note;
    public final String encryptedPayload;
    public final long timestamp;

    public final String senderId;
    public final String recipientId;
    public final String senderName;
    public final String senderEmoji;
    public final String senderPublicKey;
    public final String greeting;
    public final String payload;
    public final String deviceName;

    public Envelope(int version, String eventId, EnvelopeType type, String sender, String recipient, String name,
            String emoji, String publicKey, String note, String encryptedPayload, long timestamp) {
        this.version = version;
        this.eventId = eventId;
        this.type = type;
        this.sender = this.senderId = this.deviceName = sender;
        this.recipient = this.recipientId = recipient;
        this.name = this.senderName = name;
        this.emoji = this.senderEmoji = emoji;
        this.publicKey = this.senderPublicKey = publicKey;
        this.note = this.greeting = note;
        this.encryptedPayload = this.payload = encryptedPayload;
        this.timestamp = timestamp;
    }

    /**
     * Kotlin's default mask over the eleven parameters: bit 0 gives version 2, bits 5 to 9 leave the optional
     * fields null, bit 10 stamps the current second.
     */
    public Envelope(String eventId, EnvelopeType type, String sender, String recipient, String name, String emoji,
            String publicKey, String note, String encryptedPayload, int mask) {
        this((mask & 1) != 0 ? 2 : 0, eventId, type, sender, recipient, (mask & 32) != 0 ? null : name,
                (mask & 64) != 0 ? null : emoji, (mask & 128) != 0 ? null : publicKey, (mask & 256) != 0 ? null : note,
                (mask & 512) != 0 ? null : encryptedPayload, (mask & 1024) != 0 ? System.currentTimeMillis() / 1000 : 0L);
    }
}
