package unnamed;

/**
 * The text of a decrypted chat payload.
 */
public final class ChatText {
    public final String text;

    public ChatText(String text) {
        this.text = text;
    }
}
