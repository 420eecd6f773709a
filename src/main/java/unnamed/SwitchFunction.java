/*
 * A single Consumer whose behaviour is chosen by kind, with payload cast to the type that branch
 * expects. Kind 0 formats a collection element and kind 1 a map entry, both guarding against
 * self-reference. Kind 2 parses one stored JSON event line and appends it to an EnvelopeStore,
 * deduplicating by id and advancing the store's next sequence. Kind 3 completes a Signal, and kind
 * 4 forwards a string to a StringHandler. Any other kind compares a holder's label with the
 * payload string.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class SwitchFunction implements Consumer {
    /**
     * Selects the branch in invoke. Pairing a kind with a payload of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final int kind;
    public final Object payload;

    public SwitchFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 3 so the payload is a Signal. The ConstructorMarker is not stored.
     */
    public SwitchFunction(Signal signal, ConstructorMarker unused) {
        this(3, signal);
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // The identity test means an element that is the collection itself prints as a
                // marker instead of being converted with String.valueOf.
                return arg == (CollectionHolder) payload ? "(this Collection)" : String.valueOf(arg);
            case 1:
                {
                    MapHolder map = (MapHolder) payload;
                    Map.Entry entry = (Map.Entry) arg;
                    // The getClass calls here and below serve only as null checks. A null argument
                    // throws NullPointerException before any work is done.
                    entry.getClass();
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // Key and value are checked separately against the map. E.g. an entry with key
                    // "a" whose value is the map itself yields "a=(this Map)".
                    StringBuilder kb = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return kb.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
                }
            case 2:
                {
                    // Parses one stored event line and records it if its id has not been seen yet.
                    EnvelopeStore store = (EnvelopeStore) payload;
                    String line = (String) arg;
                    line.getClass();
                    // Blank lines return at once without touching the store.
                    if (!StringUtils.isBlank(line)) {
                        Object result;
                        // Any throwable from parsing is captured as a Failure, so a bad line is
                        // dropped instead of aborting the caller. This covers malformed JSON, a
                        // missing required key read with getString, getLong or getJSONObject, or a
                        // failed null check.
                        try {
                            JSONObject json = new JSONObject(line);
                            // seq, id, ts, type and data are required for every line. Because data
                            // is read before the type is examined, a line of unknown type that
                            // lacks data also ends as a Failure.
                            long sequence = json.getLong("seq");
                            String id = json.getString("id");
                            id.getClass();
                            long ts = json.getLong("ts");
                            String type = json.getString("type");
                            SocialEvent event;
                            JSONObject data = json.getJSONObject("data");
                            switch (type) {
                                case "IdentityInitialized": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    String priv = data.getString("priv");
                                    priv.getClass();
                                    String pub = data.getString("pub");
                                    pub.getClass();
                                    event = new IdentityInitializedEvent(id, ts, peerId, priv, pub);
                                    break;
                                }
                                case "BeaconUpdated": {
                                    // Optional fields take the literal defaults given when their
                                    // key is missing. Note that autoNowPlaying defaults to true.
                                    String displayName = data.optString("name", "Pixel");
                                    displayName.getClass();
                                    String emoji = data.optString("emoji", "\u26a1");
                                    emoji.getClass();
                                    String statusText = data.optString("status", "");
                                    statusText.getClass();
                                    String linkUrl = data.optString("linkUrl", "");
                                    linkUrl.getClass();
                                    String linkTitle = data.optString("linkTitle", "");
                                    linkTitle.getClass();
                                    boolean autoNowPlaying = data.optBoolean("autoNowPlaying", true);
                                    String manualTrackTitle = data.optString("manualTitle", "");
                                    manualTrackTitle.getClass();
                                    String manualTrackArtist = data.optString("manualArtist", "");
                                    manualTrackArtist.getClass();
                                    String accentHex = data.optString("accent", "#38BDF8");
                                    accentHex.getClass();
                                    String presence = data.optString("mode", "social");
                                    presence.getClass();
                                    // Null when the key is absent or explicitly null, otherwise
                                    // the stored long. This keeps "no expiry" distinct from an
                                    // expiry of 0.
                                    Long statusExpiresAtMs = data.has("statusExpiresAtMs") && !data.isNull("statusExpiresAtMs")
                                            ? data.optLong("statusExpiresAtMs")
                                            : null;
                                    event = new BeaconUpdatedEvent(id, ts, displayName, emoji, statusText, linkUrl, linkTitle, autoNowPlaying, manualTrackTitle, manualTrackArtist, accentHex, presence, statusExpiresAtMs);
                                    break;
                                }
                                case "NowPlayingDetected": {
                                    String rawTitle = data.optString("title", "");
                                    rawTitle.getClass();
                                    String trimmedTitle = StringUtils.trim(rawTitle).toString();
                                    NowPlaying nowPlaying = null;
                                    // Only a title that is non-empty after trimming produces a
                                    // NowPlaying, and artist and app are read only then. A title
                                    // of "  " trims to "", so the event is still created but
                                    // carries a null NowPlaying.
                                    if (trimmedTitle.length() > 0) {
                                        String rawArtist = data.optString("artist", "");
                                        rawArtist.getClass();
                                        String trimmedArtist = StringUtils.trim(rawArtist).toString();
                                        // An artist that trims to empty becomes null. The app name
                                        // below follows the same rule.
                                        String artist = trimmedArtist.length() != 0 ? trimmedArtist : null;
                                        String rawApp = data.optString("app", "");
                                        rawApp.getClass();
                                        String trimmedApp = StringUtils.trim(rawApp).toString();
                                        String app = trimmedApp.length() != 0 ? trimmedApp : null;
                                        boolean isPlaying = data.optBoolean("isPlaying", true);
                                        nowPlaying = new NowPlaying(trimmedTitle, artist, app, isPlaying);
                                    }
                                    id.getClass();
                                    event = new NowPlayingDetectedEvent(id, ts, nowPlaying);
                                    break;
                                }
                                case "KnockSent": {
                                    String peerId = data.getString("toPeerId");
                                    peerId.getClass();
                                    String rawNote = data.optString("note", "");
                                    // An empty note becomes null. Unlike the now-playing fields it
                                    // is not trimmed, so a note of " " is kept as " ".
                                    String note = rawNote.length() == 0 ? null : rawNote;
                                    event = new KnockSentEvent(id, ts, peerId, note);
                                    break;
                                }
                                case "KnockReceived": {
                                    String fromPeerId = data.getString("fromPeerId");
                                    fromPeerId.getClass();
                                    String rawFromName = data.optString("fromName", "");
                                    String fromName = rawFromName.length() == 0 ? null : rawFromName;
                                    String rawFromEmoji = data.optString("fromEmoji", "");
                                    String fromEmoji = rawFromEmoji.length() == 0 ? null : rawFromEmoji;
                                    String rawFromPub = data.optString("fromPub", "");
                                    String fromPub = rawFromPub.length() == 0 ? null : rawFromPub;
                                    String rawNote = data.optString("note", "");
                                    String note = rawNote.length() == 0 ? null : rawNote;
                                    // Stored type names do not always match the event classes.
                                    // "KnockReceived" maps to SayHiEvent, and "MatchEstablished"
                                    // below maps to ConnectedEvent.
                                    event = new SayHiEvent(id, ts, fromPeerId, fromName, fromEmoji, fromPub, note);
                                    break;
                                }
                                case "MatchEstablished": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    String rawPeerName = data.optString("peerName", "");
                                    String peerName = rawPeerName.length() == 0 ? null : rawPeerName;
                                    String rawPeerEmoji = data.optString("peerEmoji", "");
                                    String peerEmoji = rawPeerEmoji.length() == 0 ? null : rawPeerEmoji;
                                    String rawPeerPub = data.optString("peerPub", "");
                                    String peerPub = rawPeerPub.length() == 0 ? null : rawPeerPub;
                                    event = new ConnectedEvent(id, ts, peerId, peerName, peerEmoji, peerPub);
                                    break;
                                }
                                case "KnockDeclined": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    // A missing bySelf is treated as true.
                                    boolean bySelf = data.optBoolean("bySelf", true);
                                    event = new KnockDeclinedEvent(id, ts, peerId, bySelf);
                                    break;
                                }
                                case "PeerMuted": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    event = new PeerMutedEvent(id, ts, peerId);
                                    break;
                                }
                                case "PeerUnmuted": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    event = new PeerUnmutedEvent(id, ts, peerId);
                                    break;
                                }
                                case "PrivateRevealReceived": {
                                    String fromPeerId = data.getString("fromPeerId");
                                    fromPeerId.getClass();
                                    String rawHandle = data.optString("handle", "");
                                    String handle = rawHandle.length() == 0 ? null : rawHandle;
                                    String rawBio = data.optString("bio", "");
                                    String bio = rawBio.length() == 0 ? null : rawBio;
                                    String rawContact = data.optString("contact", "");
                                    String contact = rawContact.length() == 0 ? null : rawContact;
                                    // Each profile field is null when stored as empty or missing,
                                    // so a profile with no data still yields an event, holding
                                    // three nulls.
                                    event = new PrivateRevealReceivedEvent(id, ts, fromPeerId, new ProfileData(handle, bio, contact));
                                    break;
                                }
                                case "PrivateRevealUpdated": {
                                    String rawHandle = data.optString("handle", "");
                                    String handle = rawHandle.length() == 0 ? null : rawHandle;
                                    String rawBio = data.optString("bio", "");
                                    String bio = rawBio.length() == 0 ? null : rawBio;
                                    String rawContact = data.optString("contact", "");
                                    String contact = rawContact.length() == 0 ? null : rawContact;
                                    event = new PrivateRevealUpdatedEvent(id, ts, new ProfileData(handle, bio, contact));
                                    break;
                                }
                                case "ChatMessageSent": {
                                    String messageId = data.getString("messageId");
                                    messageId.getClass();
                                    String toPeerId = data.getString("toPeerId");
                                    toPeerId.getClass();
                                    String text = data.getString("text");
                                    text.getClass();
                                    event = new ChatMessageSentEvent(id, ts, messageId, toPeerId, text);
                                    break;
                                }
                                case "ChatMessageReceived": {
                                    String messageId = data.getString("messageId");
                                    messageId.getClass();
                                    String fromPeerId = data.getString("fromPeerId");
                                    fromPeerId.getClass();
                                    String text = data.getString("text");
                                    text.getClass();
                                    event = new ChatMessageEvent(id, ts, messageId, fromPeerId, text);
                                    break;
                                }
                                case "ChatMarkedRead": {
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    event = new ChatMarkedReadEvent(id, ts, peerId);
                                    break;
                                }
                                case "ChatMessageDeliveryUpdated": {
                                    String messageId = data.getString("messageId");
                                    messageId.getClass();
                                    String peerId = data.getString("peerId");
                                    peerId.getClass();
                                    StatusNames companion = DeliveryState.Companion;
                                    String statusCode = data.optString("status", "sending");
                                    statusCode.getClass();
                                    companion.getClass();
                                    EntryList entries = DeliveryState.entries;
                                    entries.getClass();
                                    // Linear scan of DeliveryState.entries for the first entry
                                    // whose code equals the stored status. When the entries run
                                    // out, found is set to null and the loop stops.
                                    IndexedIterator iterator = new IndexedIterator(0, entries);
                                    Object found;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                    } while (!((DeliveryState) found).code.equals(statusCode));
                                    DeliveryState match = (DeliveryState) found;
                                    // A status with no matching code, including a missing status
                                    // read as "sending", falls back to DeliveryState.SENDING if no
                                    // entry matches.
                                    DeliveryState deliveryState = match == null ? DeliveryState.SENDING : match;
                                    event = new ChatMessageDeliveryUpdatedEvent(id, ts, messageId, peerId, deliveryState);
                                    break;
                                }
                                case "PeerProfileSynced": {
                                    String profileJson = data.getString("profileJson");
                                    profileJson.getClass();
                                    // The embedded profile text is re-encoded as UTF-8 bytes for
                                    // StatusCodec.decodeStatus. A null result leaves event null,
                                    // so no StoredEvent is built.
                                    byte[] bytes = profileJson.getBytes(Charsets.UTF_8);
                                    bytes.getClass();
                                    BeaconProfile profile = StatusCodec.decodeStatus(bytes);
                                    if (profile == null) {
                                        event = null;
                                        break;
                                    }
                                    id.getClass();
                                    event = new PeerProfileSyncedEvent(id, ts, profile);
                                    break;
                                }
                                default: {
                                    event = null;
                                    break;
                                }
                            }
                            // Unknown types and unreadable profiles are skipped.
                            result = event == null ? null : new StoredEvent(sequence, event);
                        } catch (Throwable t) {
                            result = new Failure(t);
                        }
                        StoredEvent storedEvent;
                        // A Failure is treated the same as a skipped type, and both leave
                        // storedEvent null.
                        storedEvent = result instanceof Failure ? null : (StoredEvent) result;
                        // The event is appended only when eventIds.add reports its id as new. The
                        // id is recorded before the event is added to events.
                        if (storedEvent != null && store.eventIds.add(storedEvent.event.id())) {
                            store.events.add(storedEvent);
                            long sequence = storedEvent.sequence;
                            // Keeps nextSequence one past the largest sequence accepted. E.g. with
                            // nextSequence 5, a line with seq 7 sets it to 8, while seq 3 leaves
                            // it at 5.
                            if (sequence >= store.nextSequence) {
                                store.nextSequence = sequence + 1L;
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    Signal signal = (Signal) payload;
                    Throwable throwable = (Throwable) arg;
                    // The throwable argument is not inspected. The signal is completed with null
                    // whatever the cause.
                    signal.complete(null);
                    return unit;
                }
            case 4:
                {
                    StringHandler handler = (StringHandler) payload;
                    String text = (String) arg;
                    text.getClass();
                    // The text is passed with null as the handler's second argument.
                    handler.handle(text, null);
                    return unit;
                }
            default:
                {
                    // Returns a boxed boolean rather than Unit, telling whether holder.item.label
                    // matches the payload label according to Strings.equal.
                    String label = (String) payload;
                    LabelHolder holder = (LabelHolder) arg;
                    holder.getClass();
                    return Strings.equal(holder.item.label, label);
                }
        }
    }
}
