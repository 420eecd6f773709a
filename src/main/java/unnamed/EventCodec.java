/*
 * Turns a stored event into a single-line JSON string. It picks the payload fields by the event's
 * runtime type, puts them into a "data" object, and then wraps that object with the store's
 * sequence number and the event's id, timestamp and type name. The class holds no state, and its
 * constructor is private, so encode is the only entry point.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a stored event as one line of the event store, with the keys SwitchFunction kind 2 reads back:
 * {"seq", "id", "ts", "type", "data": {...}}. Optional values that are null are left out.
 */
public final class EventCodec {
    private EventCodec() {
    }

    /**
     * The whole result is built in memory and returned as one string, with no indentation and no
     * line breaks.
     */
    public static String encode(StoredEvent stored) throws JSONException {
        SocialEvent event = stored.event;
        JSONObject data = new JSONObject();
        // Runtime type checks pick the payload. An event type with no matching branch still
        // encodes, but with an empty "data" object.
        if (event instanceof IdentityChangedEvent) {
            IdentityChangedEvent identity = (IdentityChangedEvent) event;
            data.put("peerId", identity.peerId).put("priv", identity.priv).put("pub", identity.pub);
        } else if (event instanceof BeaconUpdatedEvent) {
            BeaconUpdatedEvent beacon = (BeaconUpdatedEvent) event;
            // statusExpiresAt is the only beacon field written with putOpt, so a card with no
            // status expiry simply lacks that key.
            data.put("name", beacon.name).put("emoji", beacon.emoji).put("status", beacon.status)
                    .put("linkUrl", beacon.linkUrl).put("linkTitle", beacon.linkTitle)
                    .put("autoNowPlaying", beacon.autoNowPlaying).put("manualTitle", beacon.manualTitle)
                    .put("manualArtist", beacon.manualArtist).put("accent", beacon.accent).put("mode", beacon.mode)
                    .putOpt("statusExpiresAtMs", beacon.statusExpiresAtMs);
        } else if (event instanceof NowPlayingEvent) {
            NowPlaying track = ((NowPlayingEvent) event).nowPlaying;
            // A NowPlayingEvent that carries no track encodes as an empty "data" object.
            if (track != null) {
                data.put("title", track.title).putOpt("artist", track.artist).putOpt("app", track.app)
                        .put("isPlaying", track.isPlaying);
            }
        } else if (event instanceof SaidHiEvent) {
            // The peer id's key records the greeting's direction: SaidHi writes it as "toPeerId",
            // while SayHi writes it as "fromPeerId".
            data.put("toPeerId", ((SaidHiEvent) event).peerId).putOpt("note", ((SaidHiEvent) event).note);
        } else if (event instanceof SayHiEvent) {
            SayHiEvent hi = (SayHiEvent) event;
            data.put("fromPeerId", hi.peerId).putOpt("fromName", hi.name).putOpt("fromEmoji", hi.emoji)
                    .putOpt("fromPub", hi.publicKey).putOpt("note", hi.message);
        } else if (event instanceof ConnectedEvent) {
            ConnectedEvent match = (ConnectedEvent) event;
            data.put("peerId", match.peerId).putOpt("peerName", match.name).putOpt("peerEmoji", match.emoji)
                    .putOpt("peerPub", match.publicKey);
        } else if (event instanceof PassEvent) {
            data.put("peerId", ((PassEvent) event).peerId).put("bySelf", ((PassEvent) event).bySelf);
        } else if (event instanceof MutedEvent) {
            data.put("peerId", ((MutedEvent) event).peerId);
        } else if (event instanceof UnmutedEvent) {
            data.put("peerId", ((UnmutedEvent) event).peerId);
        } else if (event instanceof CardReceivedEvent) {
            // put returns the same JSONObject, so putCard adds the card fields beside "fromPeerId"
            // in one data object.
            putCard(data.put("fromPeerId", ((CardReceivedEvent) event).peerId), ((CardReceivedEvent) event).profile);
        } else if (event instanceof PrivateRevealEvent) {
            putCard(data, ((PrivateRevealEvent) event).profile);
        } else if (event instanceof ChatSentEvent) {
            ChatSentEvent chat = (ChatSentEvent) event;
            data.put("messageId", chat.messageId).put("toPeerId", chat.peerId).put("text", chat.text);
        } else if (event instanceof ChatReceivedEvent) {
            ChatReceivedEvent chat = (ChatReceivedEvent) event;
            data.put("messageId", chat.messageId).put("fromPeerId", chat.peerId).put("text", chat.text);
        } else if (event instanceof ChatReadEvent) {
            data.put("peerId", ((ChatReadEvent) event).peerId);
        } else if (event instanceof ChatStatusEvent) {
            ChatStatusEvent status = (ChatStatusEvent) event;
            // The status is stored by its code rather than by the enum's name.
            data.put("messageId", status.messageId).put("peerId", status.peerId).put("status", status.status.code);
        } else if (event instanceof SyncedEvent) {
            // The profile goes through StatusCodec's byte form and is then stored as a UTF-8
            // string. Inside the line it is an escaped string, not a nested JSON object.
            byte[] card = StatusCodec.encodeStatus(((SyncedEvent) event).profile);
            data.put("profileJson", new String(card, StandardCharsets.UTF_8));
        }
        return new JSONObject().put("seq", stored.sequence).put("id", event.getId()).put("ts", event.timestamp())
                .put("type", event.getTypeName()).put("data", data).toString();
    }

    /**
     * All three card fields are optional. A card whose handle, bio and contact are all null adds
     * no keys.
     */
    private static void putCard(JSONObject data, ProfileData card) throws JSONException {
        data.putOpt("handle", card.handle).putOpt("bio", card.bio).putOpt("contact", card.contact);
    }
}
