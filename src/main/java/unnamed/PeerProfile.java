package unnamed;

import java.util.List;

/**
 * The social state with one peer, folded from the events: handshake state, what the peer sent about itself,
 * its shared card, the chat and the unread count.
 */
public final class PeerProfile {
    public final String id;
    public final String name;
    public final String emoji;
    public final String publicKey;
    public final PeerState state;
    public final String hiMessage;
    public final ProfileData sharedCard;
    public final List<ChatMessage> messages;
    public final int unreadCount;

    public PeerProfile(String id, String name, String emoji, String publicKey, PeerState state, String hiMessage,
            ProfileData sharedCard, List<ChatMessage> messages, int unreadCount) {
        this.id = id;
        this.name = name;
        this.emoji = emoji;
        this.publicKey = publicKey;
        this.state = state;
        this.hiMessage = hiMessage;
        this.sharedCard = sharedCard;
        this.messages = messages;
        this.unreadCount = unreadCount;
    }

    public String publicKey() {
        return publicKey;
    }

    public String hiMessage() {
        return hiMessage;
    }

    public ProfileData sharedCard() {
        return sharedCard;
    }

    public List<ChatMessage> messages() {
        return messages;
    }
}
