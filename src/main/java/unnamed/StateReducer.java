/*
 * Folds one stored event into a new SessionState without changing the old one: any map, set or
 * list that changes is copied first. Events are told apart by instanceof, so every subclass in an
 * alias chain takes its parent's branch. Identity, card, now-playing, reveal, sync and mute events
 * change top-level fields, and all other events go to reducePeer, which finds the peer through
 * peerIdOf and updates its knock state, messages and unread count. Every event is appended to the
 * events list whether or not it changed anything. Replaying the store in order from the empty
 * SessionState rebuilds the state, and the order matters because each knock state depends on the
 * one before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Folds one stored event into the session state. Identity, card and now-playing events move the revision
 * counter the beacon advertises, so that peers read the card again. A knock meeting a knock from the other
 * side is a match: the knock handler answers such a crossing knock with its card at once.
 */
public final class StateReducer {
    private StateReducer() {
    }

    /**
     * For example, with the counter at 0, IdentityInitialized takes it to 1, BeaconUpdated to 2
     * and NowPlayingDetected to 3; no other event touches it.
     */
    public static SessionState reduce(SessionState state, StoredEvent stored) {
        SocialEvent event = stored.event;
        String selfId = state.selfId;
        String publicKey = state.publicKey;
        String privateKey = state.privateKey;
        int counter = state.counter;
        SelfProfile selfProfile = state.selfProfile;
        ProfileData revealProfile = state.revealProfile;
        Map<String, PeerProfile> peers = state.peers;
        Map<String, BeaconProfile> beacons = state.beacons;
        Set<String> mutedPeers = state.mutedPeers;
        if (event instanceof IdentityChangedEvent) {
            IdentityChangedEvent identity = (IdentityChangedEvent) event;
            selfId = identity.peerId;
            publicKey = identity.pub;
            privateKey = identity.priv;
            counter++;
        } else if (event instanceof BeaconUpdatedEvent) {
            BeaconUpdatedEvent beacon = (BeaconUpdatedEvent) event;
            selfProfile = new SelfProfile(beacon.name, beacon.emoji, beacon.status, beacon.linkUrl, beacon.linkTitle,
                    beacon.autoNowPlaying, beacon.manualTitle, beacon.manualArtist, beacon.accent,
                    BeaconMode.fromCode(beacon.mode), beacon.statusExpiresAtMs);
            counter++;
        } else if (event instanceof NowPlayingEvent) {
            // Now-playing changes no stored field here; it only bumps the counter so that peers
            // read the card again.
            counter++;
        } else if (event instanceof PrivateRevealEvent) {
            revealProfile = ((PrivateRevealEvent) event).profile;
        } else if (event instanceof SyncedEvent) {
            BeaconProfile profile = ((SyncedEvent) event).profile;
            // The map is copied before the put, so the previous state keeps its own map; a second
            // card with the same id replaces the first.
            beacons = new LinkedHashMap<>(beacons);
            beacons.put(profile.id, profile);
        } else if (event instanceof MutedEvent || event instanceof UnmutedEvent) {
            // Muting an id that is already muted, or unmuting one that is not, leaves the set as
            // it was; LinkedHashSet keeps the order in which ids were muted.
            mutedPeers = new LinkedHashSet<>(mutedPeers);
            if (event instanceof MutedEvent) {
                mutedPeers.add(((MutedEvent) event).peerId);
            } else {
                mutedPeers.remove(((UnmutedEvent) event).peerId);
            }
        } else {
            // reducePeer hands back the same map when the event names no peer, so such events only
            // reach the log.
            peers = reducePeer(peers, event);
        }
        // The event is logged even when nothing else changed.
        List<StoredEvent> events = new ArrayList<>(state.events);
        events.add(stored);
        return new SessionState(selfId, publicKey, privateKey, counter, selfProfile, revealProfile, peers, beacons,
                mutedPeers, events);
    }

    /**
     * The first event for an unknown id creates a blank peer in state NONE, so even a delivery
     * update or read mark for a new id adds an entry.
     */
    private static Map<String, PeerProfile> reducePeer(Map<String, PeerProfile> peers, SocialEvent event) {
        String peerId = peerIdOf(event);
        if (peerId == null) {
            return peers;
        }
        PeerProfile peer = peers.get(peerId);
        if (peer == null) {
            peer = new PeerProfile(peerId, null, null, null, PeerState.NONE, null, null, Collections.emptyList(), 0);
        }
        String name = peer.name;
        String emoji = peer.emoji;
        String publicKey = peer.publicKey;
        PeerState state = peer.state;
        String hiMessage = peer.hiMessage;
        ProfileData sharedCard = peer.sharedCard;
        List<ChatMessage> messages = peer.messages;
        int unreadCount = peer.unreadCount;
        long timestampMs = event.timestamp();
        // Traces: INCOMING_KNOCK or MATCHED, then KnockSent, gives MATCHED; NONE, OUTGOING_KNOCK
        // or DECLINED gives OUTGOING_KNOCK.
        if (event instanceof SaidHiEvent) {
            state = state == PeerState.INCOMING_KNOCK || state == PeerState.MATCHED ? PeerState.MATCHED : PeerState.OUTGOING_KNOCK;
        } else if (event instanceof SayHiEvent) {
            SayHiEvent hi = (SayHiEvent) event;
            // OUTGOING_KNOCK, then KnockReceived, gives MATCHED; any other prior state, MATCHED
            // included, becomes INCOMING_KNOCK.
            state = state == PeerState.OUTGOING_KNOCK ? PeerState.MATCHED : PeerState.INCOMING_KNOCK;
            // A null name, emoji or key keeps the earlier value, but the hi message is always
            // replaced, even by null.
            name = hi.name != null ? hi.name : name;
            emoji = hi.emoji != null ? hi.emoji : emoji;
            publicKey = hi.publicKey != null ? hi.publicKey : publicKey;
            hiMessage = hi.message;
        } else if (event instanceof ConnectedEvent) {
            ConnectedEvent match = (ConnectedEvent) event;
            state = PeerState.MATCHED;
            name = match.name != null ? match.name : name;
            emoji = match.emoji != null ? match.emoji : emoji;
            publicKey = match.publicKey != null ? match.publicKey : publicKey;
        } else if (event instanceof PassEvent) {
            // A decline in either direction sets DECLINED; bySelf is not read here.
            state = PeerState.DECLINED;
        } else if (event instanceof CardReceivedEvent) {
            sharedCard = ((CardReceivedEvent) event).profile;
        } else if (event instanceof ChatSentEvent) {
            ChatSentEvent chat = (ChatSentEvent) event;
            // An outgoing message starts as SENDING and keeps that until a delivery update names
            // its id.
            messages = plus(messages, new ChatMessage(chat.messageId, peerId, chat.text, true, timestampMs, DeliveryState.SENDING));
        } else if (event instanceof ChatReceivedEvent) {
            ChatReceivedEvent chat = (ChatReceivedEvent) event;
            messages = plus(messages, new ChatMessage(chat.messageId, peerId, chat.text, false, timestampMs, DeliveryState.DELIVERED));
            // Each received message adds one unread; ChatMarkedRead sets the count back to 0.
            unreadCount++;
        } else if (event instanceof ChatStatusEvent) {
            ChatStatusEvent status = (ChatStatusEvent) event;
            // Every message with a matching id gets the new status, duplicates included; when
            // nothing matches, the copy has the same contents as before.
            List<ChatMessage> updated = new ArrayList<>(messages.size());
            for (ChatMessage message : messages) {
                updated.add(!message.id.equals(status.messageId) ? message : new ChatMessage(message.id, message.peerId,
                        message.text, message.fromSelf, message.timestampMs, status.status));
            }
            messages = updated;
        } else if (event instanceof ChatReadEvent) {
            unreadCount = 0;
        }
        // Putting to an existing key keeps that peer's place in the LinkedHashMap; a new peer goes
        // at the end.
        Map<String, PeerProfile> next = new LinkedHashMap<>(peers);
        next.put(peerId, new PeerProfile(peerId, name, emoji, publicKey, state, hiMessage, sharedCard, messages, unreadCount));
        return next;
    }

    /**
     * This must cover the same event types as the branches of reducePeer; a type missing here
     * yields null, and the event is ignored for peers.
     */
    private static String peerIdOf(SocialEvent event) {
        if (event instanceof SaidHiEvent) {
            return ((SaidHiEvent) event).peerId;
        } else if (event instanceof SayHiEvent) {
            return ((SayHiEvent) event).peerId;
        } else if (event instanceof ConnectedEvent) {
            return ((ConnectedEvent) event).peerId;
        } else if (event instanceof PassEvent) {
            return ((PassEvent) event).peerId;
        } else if (event instanceof CardReceivedEvent) {
            return ((CardReceivedEvent) event).peerId;
        } else if (event instanceof ChatSentEvent) {
            return ((ChatSentEvent) event).peerId;
        } else if (event instanceof ChatReceivedEvent) {
            return ((ChatReceivedEvent) event).peerId;
        } else if (event instanceof ChatStatusEvent) {
            return ((ChatStatusEvent) event).peerId;
        } else if (event instanceof ChatReadEvent) {
            return ((ChatReadEvent) event).peerId;
        }
        return null;
    }

    /**
     * Copies instead of adding in place, so earlier states keep their own message lists.
     */
    private static List<ChatMessage> plus(List<ChatMessage> messages, ChatMessage message) {
        List<ChatMessage> next = new ArrayList<>(messages);
        next.add(message);
        return next;
    }
}
