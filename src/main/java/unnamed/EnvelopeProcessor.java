/*
 * Serves three unrelated roles, picked by constructor, and reuses the same six fields for each.
 * The first role is an event-sourced session engine over an EnvelopeStore, the second a paragraph
 * and bidi helper over an android.text.Layout, and the third a builder of per-paragraph intrinsics
 * over a StyledText. In the session role, dispatchCommand serialises commands on auxiliary, each
 * handler checks the current SessionState snapshot, and most changes are recorded through
 * appendEvent. appendEvent deduplicates by event id, appends to the store and its log file, folds
 * the event into the state flow and notifies the callback. Outgoing envelopes are returned inside
 * CommandResult rather than sent, and chat and profile payloads are encrypted with a key from
 * deriveSharedKey. Methods of each role cast the fields to the types set by that role's
 * constructor, so they assume an instance built by the matching constructor.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Every field's meaning depends on the constructor used, so check which role a method belongs to
 * before changing the type a field holds.
 */
public final class EnvelopeProcessor implements ProtocolHandler {
    /**
     * Holds the EnvelopeStore in the session role, the Layout in the bidi role, and the StyledText
     * in the intrinsics role.
     */
    public final Object source;
    /**
     * Holds the EventCallback invoked after each stored event, the list of paragraph end offsets,
     * or the list of ParagraphInfo, depending on the constructor.
     */
    public final Object parts;
    /**
     * Holds the monitor that dispatchCommand synchronises on, the per-paragraph Bidi cache, or the
     * placeholder list, depending on the constructor.
     */
    public final Object auxiliary;
    /**
     * Holds the MutableStateFlow of SessionState, the per-paragraph "already computed" flags that
     * match the Bidi cache, or the lazy behind getTotalWidth.
     */
    public final Object holder;
    /**
     * In the bidi role this is a reusable scratch char array for getBidiForLine, and it starts as
     * null; in the intrinsics role it is the lazy behind getTrailingWidth.
     */
    public Object buffer;
    /**
     * Read-only view of the session state flow, set only by the session constructor.
     */
    public StateFlow valueCache;

    /**
     * Rebuilds the session state by replaying every stored event through StateReducer, starting
     * from an empty SessionState.
     */
    public EnvelopeProcessor(EnvelopeStore store, EventCallback listener) {
        this.source = store;
        this.parts = listener;
        this.auxiliary = new Object();
        List events;
        // Only the copy is taken under the store's lock, so the replay runs without holding it
        // while the reducer folds events in stored order.
        synchronized (store.lock) {
            events = CollectionUtils.copyOf(store.events);
        }
        SessionState reduced = new SessionState();
        for (StoredEvent event : (List<StoredEvent>) events) {
            reduced = StateReducer.reduce(reduced, event);
        }
        // The reduced state seeds the flow that appendEvent later advances one event at a time.
        this.holder = StateFlowKt.MutableStateFlow(reduced);
        this.valueCache = FlowKt.asStateFlow((MutableStateFlow) this.holder);
    }

    /**
     * Splits the layout text into paragraphs by newline and prepares empty lazy caches for their
     * Bidi objects.
     */
    public EnvelopeProcessor(Layout layout) {
        this.source = layout;
        ArrayList lineEnds = new ArrayList<>();
        int index = 0;
        int end = 0;
        // collect the end offset of every paragraph (line break included)
        do {
            // Each pass searches from the previous end offset, which already points just past the
            // last newline.
            end = StringUtils.indexOf(((Layout) this.source).getText(), '\n', end, 4);
            if (end < 0) {
                end = ((Layout) this.source).getText().length();
            } else {
                // The newline is counted as part of its paragraph, so for "ab\ncd" the first end
                // is 3 and the second is 5 (the text length).
                end++;
            }
            lineEnds.add(Integer.valueOf(end));
        } while (end < ((Layout) this.source).getText().length());
        this.parts = lineEnds;
        int rows = ((ArrayList) this.parts).size();
        // One null slot per paragraph, so getBidiForLine can set entries by index without growing
        // the list.
        ArrayList bidiCache = new ArrayList<>(rows);
        for (; index < rows; index++) {
            bidiCache.add(null);
        }
        this.auxiliary = bidiCache;
        // A separate flag array is needed because a cached null means "no bidi required", which is
        // different from "not computed yet".
        this.holder = new boolean[((ArrayList) this.parts).size()];
        ((ArrayList) this.parts).size();
    }

    /**
     * Cuts the styled text into contiguous paragraph ranges that cover the whole text, and builds
     * one ParagraphIntrinsicsImpl per range with its own text, spans, style and placeholders.
     */
    public EnvelopeProcessor(StyledText text, TextStyleSpec style, List placeholders, ScreenDensity density,
                             FontLoader fontLoader) {
        this.source = text;
        this.auxiliary = placeholders;
        // getTotalWidth reads this lazy, built with WidthMeasure argument 1.
        this.holder = Functions.lazyOf(new WidthMeasure(this, 1));
        // getTrailingWidth reads this lazy, built with WidthMeasure argument 0.
        this.buffer = Functions.lazyOf(new WidthMeasure(this, 0));
        ParagraphStyleSpec defaultStyle = style.paragraphStyle;
        int length = text.text.length();
        List ranges = text.paragraphRanges;
        // With no paragraph ranges, the whole text becomes one default-styled paragraph by way of
        // the tail check below.
        if (ranges == null) {
            ranges = EmptyItems.INSTANCE;
        }
        // fill the gaps between styled paragraphs with the default paragraph style
        ArrayList filled = new ArrayList<>();
        int count = ranges.size();
        int index = 0;
        int lastEnd = 0;
        // The ranges are assumed sorted and non-overlapping, because each gap is measured from the
        // previous range's end.
        while (index < count) {
            RangeItem range = (RangeItem) ranges.get(index);
            ParagraphStyleSpec rangeStyle = (ParagraphStyleSpec) range.item;
            int start = range.start;
            int end = range.end;
            // Example: text length 10 with one styled range (2,5) yields (0,2) default, (2,5)
            // merged and (5,10) default.
            if (start != lastEnd) {
                filled.add(new RangeItem(lastEnd, start, defaultStyle));
            }
            // Styled ranges are merged over the default style, so unset values fall back to the
            // defaults.
            ParagraphStyleSpec merged = defaultStyle.merge(rangeStyle);
            filled.add(new RangeItem(start, end, merged));
            index++;
            lastEnd = end;
        }
        if (lastEnd != length) {
            filled.add(new RangeItem(lastEnd, length, defaultStyle));
        }
        // Empty text with no ranges still gets one empty (0,0) paragraph, so at least one
        // ParagraphInfo always exists.
        if (filled.isEmpty()) {
            filled.add(new RangeItem(0, 0, defaultStyle));
        }
        int filledSize = filled.size();
        ArrayList infos = new ArrayList<>(filledSize);
        int rangeCount = filled.size();
        for (int i = 0; i < rangeCount; i++) {
            RangeItem range = (RangeItem) filled.get(i);
            int start = range.start;
            int end = range.end;
            // Empty ranges skip substring and use an empty string.
            String paragraphText = start != end ? text.text.substring(start, end) : "";
            List spans = StyledTexts.localSpans(text, start, end);
            StyledText paragraph = new StyledText(paragraphText, spans, null, null);
            ParagraphStyleSpec paragraphStyle = (ParagraphStyleSpec) range.item;
            // Integer.MIN_VALUE marks an unset text direction, which is replaced here by the
            // default style's direction.
            if (paragraphStyle.textDirection == Integer.MIN_VALUE) {
                paragraphStyle = new ParagraphStyleSpec(paragraphStyle.textAlign, defaultStyle.textDirection,
                        paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle,
                        paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens,
                        paragraphStyle.textMotion);
            }
            TextStyleSpec paragraphTextStyle = new TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle));
            List paragraphSpans = paragraph.getSpanStyles();
            List allPlaceholders = (List) this.auxiliary;
            int placeholderCount = allPlaceholders.size();
            ArrayList overlapping = new ArrayList<>(placeholderCount);
            int placeholderTotal = allPlaceholders.size();
            // Keeps only the placeholders that the intersects check reports as touching this
            // paragraph.
            for (int k = 0; k < placeholderTotal; k++) {
                Object item = allPlaceholders.get(k);
                RangeItem placeholder = (RangeItem) item;
                if (StyledTexts.intersects(start, end, placeholder.start, placeholder.end)) {
                    overlapping.add(item);
                }
            }
            int overlappingCount = overlapping.size();
            ArrayList localPlaceholders = new ArrayList<>(overlappingCount);
            int overlappingTotal = overlapping.size();
            int k = 0;
            while (k < overlappingTotal) {
                RangeItem placeholder = (RangeItem) overlapping.get(k);
                int placeholderStart = placeholder.start;
                // A touching placeholder must lie wholly inside the paragraph and is rebased to
                // paragraph offsets; for example (7,8) in paragraph (5,10) becomes (2,3). Any that
                // straddles a boundary hits the illegal-argument path.
                if (start <= placeholderStart) {
                    int placeholderEnd = placeholder.end;
                    if (placeholderEnd <= end) {
                        Object item = placeholder.item;
                        localPlaceholders.add(new RangeItem(placeholderStart - start, placeholderEnd - start, item));
                        k++;
                        continue;
                    }
                }
                Errors.illegalArgument("placeholder can not overlap with paragraph.");
                throw null;
            }
            // The recorded start and end keep the paragraph's absolute position, which the
            // per-paragraph intrinsics do not carry.
            ParagraphIntrinsicsImpl intrinsics = new ParagraphIntrinsicsImpl(paragraphText, paragraphTextStyle,
                    paragraphSpans, localPlaceholders, fontLoader, density);
            infos.add(new ParagraphInfo(intrinsics, start, end));
        }
        this.parts = infos;
    }

    /**
     * Returns the shared secret for a peer, or null whenever any input is missing or malformed, so
     * callers only need a null check.
     */
    public static byte[] deriveSharedKey(SessionState snapshot, String peerProfileId, String peerPublicKeyBase64) {
        byte[] privateKey;
        try {
            // Base64 decoding throws on null or invalid input; the catch turns that into null.
            privateKey = Base64.getDecoder().decode(snapshot.privateKey);
        } catch (Throwable error) {
            privateKey = null;
        }
        // The private key is accepted only as exactly 32 decoded bytes.
        if (privateKey == null || privateKey.length != 32) {
            privateKey = null;
        }
        byte[] shared = null;
        if (privateKey != null && peerPublicKeyBase64 != null) {
            byte[] publicKey;
            try {
                publicKey = Base64.getDecoder().decode(peerPublicKeyBase64);
            } catch (Throwable error) {
                publicKey = null;
            }
            // uncompressed EC point: 0x04 prefix followed by both coordinates
            if (publicKey == null || publicKey.length != 65 || publicKey[0] != 4) {
                publicKey = null;
            }
            // Any exception from the secret computation also yields null rather than propagating.
            if (publicKey != null) {
                try {
                    shared = CryptoUtils.sharedSecret(privateKey, publicKey, snapshot.selfId, peerProfileId);
                } catch (Throwable error) {
                    shared = null;
                }
            }
        }
        return shared;
    }

    /**
     * Returns the self reveal profile as an encrypted JSON string for one peer, or null if there
     * is nothing to reveal or no shared key.
     */
    public static String encryptProfile(SessionState snapshot, String peerProfileId, String peerPublicKeyBase64)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // When revealProfile reports empty, no key derivation happens at all.
        boolean empty = snapshot.revealProfile.isEmpty();
        String contact = null;
        if (!empty) {
            byte[] shared = deriveSharedKey(snapshot, peerProfileId, peerPublicKeyBase64);
            if (shared != null) {
                ProfileData revealed = snapshot.revealProfile;
                JSONObject object = new JSONObject();
                String handle = revealed.handle;
                if (handle != null) {
                    // Each field is normalised and then truncated (handle 40, bio 120, contact
                    // 160), and a field left empty is omitted from the JSON. If every field is
                    // omitted, "{}" is still encrypted.
                    String trimmed = StringUtils.truncate(StringUtils.normalize(handle).toString(), 40);
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        object.put("handle", trimmed);
                    }
                }
                String bio = revealed.bio;
                if (bio != null) {
                    String trimmed = StringUtils.truncate(StringUtils.normalize(bio).toString(), 120);
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        object.put("bio", trimmed);
                    }
                }
                String rawContact = revealed.contact;
                if (rawContact != null) {
                    String trimmed = StringUtils.truncate(StringUtils.normalize(rawContact).toString(), 160);
                    if (trimmed.length() > 0) {
                        contact = trimmed;
                    }
                    if (contact != null) {
                        object.put("contact", contact);
                    }
                }
                // The same limits are applied again on the receiving side in handleProfileReveal.
                String json = object.toString();
                byte[] bytes = json.getBytes(Encodings.DEFAULT);
                return CryptoUtils.encrypt(shared, bytes);
            }
        }
        return null;
    }

    @Override
    public float getTotalWidth() {
        // Returns the current value of the lazy stored in holder by the intrinsics constructor.
        return ((Number) ((LazyValue) this.holder).getValue()).floatValue();
    }

    /**
     * True as soon as any paragraph's intrinsics report a right-to-left run; false for no match.
     */
    @Override
    public boolean hasRtlRun() {
        ArrayList paragraphs = (ArrayList) this.parts;
        int count = paragraphs.size();
        for (int i = 0; i < count; i++) {
            if (((ParagraphInfo) paragraphs.get(i)).intrinsics.hasRtlRun()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getTrailingWidth() {
        // Returns the current value of the lazy stored in buffer by the intrinsics constructor.
        return ((Number) ((LazyValue) this.buffer).getValue()).floatValue();
    }

    /**
     * Accepts an incoming knock, records the connection, and returns one ACCEPT envelope that
     * carries our public key and, if available, our encrypted reveal profile.
     */
    public CommandResult acceptKnock(String peerId) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
        // The peer id is expected in lower case; dispatchCommand lowercases it before calling.
        PeerProfile peer = (PeerProfile) snapshot.peers.get(peerId);
        if (peer == null) {
            String message = "No knock from ".concat(peerId);
            return new CommandResult(false, message, null, false, 12);
        }
        PeerState state = peer.state;
        // MATCHED is also accepted, so accepting twice records another connection and sends
        // another ACCEPT.
        if (state != PeerState.INCOMING_KNOCK && state != PeerState.MATCHED) {
            String message = "Cannot accept from state " + state;
            return new CommandResult(false, message, null, false, 12);
        }
        // Key lookup falls back from the peer entry to the beacon entry for the same id, and may
        // end as null.
        String peerKey = peer.publicKey;
        if (peerKey == null) {
            BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(peerId);
            if (beacon != null) {
                peerKey = beacon.publicKey;
            } else {
                peerKey = null;
            }
        }
        // A null result (no key or nothing to reveal) still sends the ACCEPT, just with a null
        // payload.
        String encryptedProfile = encryptProfile(snapshot, peerId, peerKey);
        String eventId = StatusCodec.newEventId();
        String peerName = peer.name;
        String peerEmoji = peer.emoji;
        long currentTimeMillis = System.currentTimeMillis();
        // The same event id is used for the local ConnectedEvent and the outgoing envelope, so
        // both sides record the connection under one id.
        appendEvent(new ConnectedEvent(eventId, currentTimeMillis, peerId, peerName, peerEmoji, peerKey));
        String selfId = snapshot.selfId;
        SelfProfile self = snapshot.selfProfile;
        String selfName = self.name;
        String selfEmoji = self.emoji;
        String selfKey = snapshot.publicKey;
        EnvelopeType type = EnvelopeType.ACCEPT;
        // Self name, emoji and key come from the snapshot taken before the append.
        List outEnvelopes = Channels.of(new Envelope(eventId, type, selfId, peerId, selfName, selfEmoji, selfKey, null,
                encryptedProfile, 1281));
        return new CommandResult(true, null, outEnvelopes, false, 10);
    }

    /**
     * Returns the java.text.Bidi for one paragraph, or null when the paragraph needs no
     * reordering. Each paragraph is computed at most once and then served from the cache.
     */
    public Bidi getBidiForLine(int paragraph) {
        Layout layout = (Layout) this.source;
        ArrayList lineEnds = (ArrayList) this.parts;
        ArrayList cache = (ArrayList) this.auxiliary;
        boolean[] computed = (boolean[]) this.holder;
        // A cached null is returned directly because the flag, not the list entry, says whether
        // the paragraph is done.
        if (computed[paragraph]) {
            return (Bidi) cache.get(paragraph);
        }
        int start;
        // The paragraph span is [end of previous paragraph, own end); with ends [3,5], paragraph 1
        // covers offsets 3 to 5.
        if (paragraph == 0) {
            start = 0;
        } else {
            start = ((Number) lineEnds.get(paragraph - 1)).intValue();
        }
        int end = ((Number) lineEnds.get(paragraph)).intValue();
        int count = end - start;
        char[] previous = (char[]) this.buffer;
        // Reuses the scratch array when it is large enough, otherwise allocates one sized to this
        // paragraph.
        char[] chars = previous == null || previous.length < count ? new char[count] : previous;
        TextUtils.getChars(layout.getText(), start, end, chars, 0);
        Bidi bidi;
        // Text with no characters that need bidi skips Bidi construction and caches null.
        if (Bidi.requiresBidi(chars, 0, count)) {
            // Layout direction -1 is right-to-left, which maps to Bidi flag 1 (right-to-left);
            // otherwise flag 0 (left-to-right) is used.
            int paraDir = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1
                    ? 1 : 0;
            bidi = new Bidi(chars, 0, null, 0, count, paraDir);
            // A single run means uniform direction, so it is stored as null, the same as text that
            // needs no bidi.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        cache.set(paragraph, bidi);
        computed[paragraph] = true;
        // When a Bidi is kept, the array it was built from is not kept as scratch. If that array
        // was the scratch buffer, the buffer is cleared, so a later call never overwrites the text
        // behind a cached Bidi.
        if (bidi != null) {
            char[] current = (char[]) this.buffer;
            if (chars == current) {
                chars = null;
            } else {
                chars = current;
            }
        }
        this.buffer = chars;
        return bidi;
    }

    /**
     * The single path by which events change session state: dedupe, store, persist, reduce,
     * publish, notify. A duplicate id changes nothing and fires no callback.
     */
    public void appendEvent(SocialEvent event) {
        EnvelopeStore store = (EnvelopeStore) this.source;
        StoredEvent stored;
        synchronized (store.lock) {
            // The id set's add returns false for an id already seen, which is what makes replayed
            // or re-received events idempotent.
            if (!store.eventIds.add(event.getId())) {
                stored = null;
            } else {
                // Sequence numbers are assigned under the lock, so they increase in the same order
                // that events enter the list and the file.
                stored = new StoredEvent(store.nextSequence++, event);
                store.events.add(stored);
                // persist as one line of the log; write failures are ignored
                try {
                    File parentFile = store.file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    File file = store.file;
                    String line = EventCodec.encode(stored).concat("\n");
                    Charset charset = Encodings.DEFAULT;
                    // The file is opened in append mode, so each event adds one encoded line after
                    // the existing log.
                    FileOutputStream stream = new FileOutputStream(file, true);
                    try {
                        SupportUtils.writeText(stream, line, charset);
                    } catch (Throwable error) {
                        SupportUtils.closeFinally(stream, error);
                        throw error;
                    }
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Only a newly stored event reaches the reducer and the callback.
        if (stored == null) {
            return;
        }
        // Reduction and publishing happen outside the store lock; dispatchCommand's lock on
        // auxiliary keeps command-driven appends in order.
        SessionState newState = StateReducer.reduce((SessionState) ((MutableStateFlow) this.holder).getValue(), stored);
        MutableStateFlow cell = (MutableStateFlow) this.holder;
        // The callback receives the original event together with the state that already includes
        // it.
        cell.setValue(newState);
        ((EventCallback) this.parts).invoke(event, newState);
    }

    /**
     * Decrypts a peer's reveal payload and records it as a ProfileRevealEvent. Returns false if
     * the payload is blank, no key can be derived, decryption fails, or the JSON yields no usable
     * field.
     */
    public boolean handleProfileReveal(SessionState snapshot, String peerProfileId, String peerPublicKeyBase64,
                                       String encryptedPayload, long timestamp, String eventId) throws IOException {
        // The payload must be non-null and not blank; isBlank is evaluated only after the null
        // check.
        if (encryptedPayload != null && !StringUtils.isBlank(encryptedPayload)) {
            byte[] shared = deriveSharedKey(snapshot, peerProfileId, peerPublicKeyBase64);
            if (shared != null) {
                byte[] decrypted = CryptoUtils.decrypt(shared, encryptedPayload);
                if (decrypted != null) {
                    ProfileData data = null;
                    // Plaintext must be 1 to 512 bytes, and anything outside that range is treated
                    // as invalid.
                    if (decrypted.length != 0 && decrypted.length <= 512) {
                        try {
                            JSONObject object = new JSONObject(new String(decrypted, Encodings.DEFAULT));
                            // Missing fields default to empty and end up null after trimming, so
                            // the same limits as encryptProfile apply (40, 120, 160).
                            String rawHandle = object.optString("handle", "");
                            String handle = StringUtils.truncate(StringUtils.normalize(rawHandle).toString(), 40);
                            String handleOrNull = handle.length() == 0 ? null : handle;
                            String rawBio = object.optString("bio", "");
                            String bio = StringUtils.truncate(StringUtils.normalize(rawBio).toString(), 120);
                            String bioOrNull = bio.length() == 0 ? null : bio;
                            String rawContact = object.optString("contact", "");
                            String contact = StringUtils.truncate(StringUtils.normalize(rawContact).toString(), 160);
                            String contactOrNull = contact.length() == 0 ? null : contact;
                            data = new ProfileData(handleOrNull, bioOrNull, contactOrNull);
                        } catch (Throwable error) {
                            data = null;
                        }
                    }
                    // The result is true once the event is handed to appendEvent, even if
                    // appendEvent drops it as a duplicate id. A null eventId gets a fresh id.
                    if (data != null && !data.isEmpty()) {
                        appendEvent(new ProfileRevealEvent(eventId == null ? StatusCodec.newEventId() : eventId,
                                timestamp, peerProfileId, data));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Creates a key pair and a six-character hex id, then publishes a default profile under the
     * given name. It returns early without changes when an identity already exists.
     */
    public CommandResult initializeIdentity(String name) throws IOException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException {
        SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
        // An identity counts as present only when the private key is non-empty and selfId differs
        // from "000000".
        if (snapshot.privateKey.length() > 0 && !Strings.equal(snapshot.selfId, "000000")) {
            return new CommandResult(true, null, null, false, 6);
        }
        // Three random bytes give the id, each formatted as two lowercase hex digits; bytes 0x0a,
        // 0xff, 0x3c give "0aff3c". %02x prints negative bytes unsigned.
        KeyPairBytes keys = CryptoUtils.generateKeyPair();
        byte[] idBytes = new byte[3];
        StatusCodec.random.nextBytes(idBytes);
        // self id is the random bytes as lowercase hex
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            builder.append(String.format("%02x", idBytes[i]));
        }
        String selfId = builder.toString();
        appendEvent(new IdentityEvent(selfId, Base64.getEncoder().encodeToString(keys.publicKey),
                Base64.getEncoder().encodeToString(keys.privateKey)));
        String truncated = StringUtils.truncate(name, 24);
        // The name is cut to 24 characters, and a blank result falls back to "Pixel".
        String resolved = StringUtils.isBlank(truncated) ? "Pixel" : truncated;
        // The publish event uses fixed default emoji, status text and accent colour.
        appendEvent(new PublishEvent(resolved, "\u26a1", "Exploring spatial BLE nearby", "", "", true, "", "",
                "#38BDF8", null, null, 6147));
        return new CommandResult(true, null, null, true, 6);
    }

    /**
     * Clamps the offset to the end of its line before asking the layout, so an offset beyond the
     * line end reports the line-end position.
     */
    public float getDownstreamHorizontal(int offset, boolean usePrimaryDirection) {
        Layout layout = (Layout) this.source;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (usePrimaryDirection) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Returns the caret x-position for an offset. The special handling applies only to upstream
     * offsets that sit exactly on a line start or end inside the text; every other case goes
     * through getDownstreamHorizontal.
     */
    public float getHorizontalPosition(int offset, boolean usePrimaryDirection, boolean upstream) {
        Layout layout = (Layout) this.source;
        if (!upstream) {
            return getDownstreamHorizontal(offset, usePrimaryDirection);
        }
        // For upstream offsets, the helper can return the line that ends at the offset rather than
        // the one that starts there.
        int line = SupportUtils.lineForOffset(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // Mid-line offsets have one unambiguous position, so no bidi analysis is needed.
        if (offset != lineStart && offset != lineEnd) {
            return getDownstreamHorizontal(offset, usePrimaryDirection);
        }
        // The very start and end of the text also fall back, which also avoids a paragraph lookup
        // past the last end.
        if (offset != 0 && offset != layout.getText().length()) {
            int paragraph = findParagraphIndex(offset, upstream);
            // after the flips below this flag tells whether the left edge is meant
            boolean rtl;
            if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) {
                rtl = true;
            } else {
                rtl = false;
            }
            // The line's visible end excludes trailing whitespace, so trailing spaces do not form
            // a run of their own.
            int visibleEnd = skipTrailingWhitespace(lineEnd, lineStart);
            int paragraphStart = getParagraphStart(paragraph);
            int lineStartInParagraph = lineStart - paragraphStart;
            int lineEndInParagraph = visibleEnd - paragraphStart;
            // The paragraph Bidi is cut down to this line with offsets relative to the paragraph
            // start.
            Bidi paragraphBidi = getBidiForLine(paragraph);
            Bidi lineBidi;
            if (paragraphBidi != null) {
                lineBidi = paragraphBidi.createLineBidi(lineStartInParagraph, lineEndInParagraph);
            } else {
                lineBidi = null;
            }
            // Only a line with more than one direction run needs the visual ordering logic below.
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                // Runs are built in logical order with absolute text offsets, and each is marked
                // right-to-left when its embedding level is odd.
                BidiRun[] runs = new BidiRun[runCount];
                for (int k = 0; k < runCount; k++) {
                    runs[k] = new BidiRun(lineBidi.getRunStart(k) + lineStart, lineBidi.getRunLimit(k) + lineStart,
                            lineBidi.getRunLevel(k) % 2 == 1);
                }
                int levelCount = lineBidi.getRunCount();
                byte[] levels = new byte[levelCount];
                for (int k = 0; k < levelCount; k++) {
                    levels[k] = (byte) lineBidi.getRunLevel(k);
                }
                // After reordering, runs are in visual left-to-right order, so index 0 is the
                // leftmost run on screen.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                // At the line start, the search looks for the visual run that begins at the offset
                // and then picks an edge or a neighbouring run.
                if (offset == lineStart) {
                    int index = 0;
                    while (true) {
                        if (index >= runCount) {
                            index = -1;
                            break;
                        }
                        if (runs[index].start == offset) {
                            break;
                        }
                        index++;
                    }
                    BidiRun run = runs[index];
                    if (usePrimaryDirection || rtl == run.isRtl) {
                        if (!rtl) {
                            rtl = true;
                        } else {
                            rtl = false;
                        }
                    }
                    // The leftmost run uses the line's left edge and the rightmost uses the right
                    // edge; otherwise the x-position of the adjacent visual run's start is used.
                    if (index == 0 && rtl) {
                        return layout.getLineLeft(line);
                    }
                    if (index == runCount - 1 && !rtl) {
                        return layout.getLineRight(line);
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start);
                }
                // At the line end, an offset past the visible end is pulled back over trailing
                // whitespace before searching for the run that ends there.
                int target = offset > visibleEnd ? skipTrailingWhitespace(offset, lineStart) : offset;
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].end == target) {
                        break;
                    }
                    index++;
                }
                BidiRun run = runs[index];
                // Unlike the line-start case, the flag flips only for the secondary direction when
                // the paragraph and run directions differ.
                if (!usePrimaryDirection && rtl != run.isRtl) {
                    if (!rtl) {
                        rtl = true;
                    } else {
                        rtl = false;
                    }
                }
                // As at the start, the outermost visual runs map to the line edges and inner runs
                // to the adjacent run's end position.
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line);
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line);
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end);
            }
            // With a single direction on the line, the choice depends only on the paragraph
            // direction, the direction of the first character, and which end of the line the
            // offset is at.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (usePrimaryDirection || rtl == rtlCharAt) {
                if (!rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }
            }
            if (offset == lineStart ? rtl : !rtl) {
                return layout.getLineLeft(line);
            }
            return layout.getLineRight(line);
        }
        // Upstream offsets at the very start or end of the text use the plain downstream position.
        return getDownstreamHorizontal(offset, usePrimaryDirection);
    }

    /**
     * Binary-searches the paragraph end offsets for the paragraph containing charOffset. An offset
     * equal to an end belongs to the next paragraph, or to the ending paragraph when upstream is
     * true.
     */
    public int findParagraphIndex(int charOffset, boolean upstream) {
        ArrayList lineEnds = (ArrayList) this.parts;
        Integer key = charOffset;
        int size = lineEnds.size();
        int total = lineEnds.size();
        if (size < 0) {
            throw new IllegalArgumentException("fromIndex (0) is greater than toIndex (" + size + ").");
        }
        int low = 0;
        if (size <= total) {
            // binary search over the paragraph end offsets
            int high = size - 1;
            int found;
            while (true) {
                if (low > high) {
                    low++;
                    found = -low;
                    break;
                }
                // The sum is unsigned-shifted right by one, which halves it without turning
                // negative on overflow.
                found = low + high >>> 1;
                int comparison = Functions.compareValues((Comparable) lineEnds.get(found), key);
                if (comparison < 0) {
                    low = found + 1;
                    continue;
                }
                if (comparison <= 0) {
                    break;
                }
                high = found - 1;
            }
            int insertionPoint;
            // A miss leaves found as -(low+1); the two steps below recover low as the insertion
            // point. With ends [3,5] and offset 4, low ends at 1, so paragraph 1 is returned.
            if (found < 0) {
                found++;
                insertionPoint = -found;
            } else {
                insertionPoint = found + 1;
            }
            // With ends [3,5] and offset 3, an exact hit gives 1, but upstream gives 0 because 3
            // is the end of paragraph 0.
            if (upstream && insertionPoint > 0) {
                int previous = insertionPoint - 1;
                if (charOffset == ((Number) lineEnds.get(previous)).intValue()) {
                    return previous;
                }
            }
            return insertionPoint;
        }
        Errors.rangeError("toIndex (", size, ") is greater than size (", total, ").");
        return 0;
    }

    /**
     * A paragraph starts where the previous one ends; with ends [3,5], paragraph 1 starts at 3.
     */
    public int getParagraphStart(int paragraphIndex) {
        if (paragraphIndex == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) this.parts).get(paragraphIndex - 1)).intValue();
    }

    /**
     * Routes every command type to its handler and returns the handler's CommandResult. Checked
     * exceptions are rethrown unchanged by sneakyThrow; an unknown command type throws
     * IllegalCommandException.
     */
    public CommandResult dispatchCommand(Command command) {
        try {
            CommandResult result;
            // All commands for this instance run one at a time, so each check-then-append sequence
            // sees a state no other command changes mid-way.
            synchronized (this.auxiliary) {
                if (command instanceof InitializeCommand) {
                    result = initializeIdentity(((InitializeCommand) command).name);
                } else if (command instanceof GenerateIdentityCommand) {
                    // Unlike InitializeCommand, this always makes a new identity, even when one
                    // already exists.
                    KeyPairBytes keys = CryptoUtils.generateKeyPair();
                    byte[] idBytes = new byte[3];
                    StatusCodec.random.nextBytes(idBytes);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < 3; i++) {
                        builder.append(String.format("%02x", idBytes[i]));
                    }
                    String selfId = builder.toString();
                    String publicKey = Base64.getEncoder().encodeToString(keys.publicKey);
                    String privateKey = Base64.getEncoder().encodeToString(keys.privateKey);
                    appendEvent(new IdentityEvent(selfId, publicKey, privateKey));
                    result = new CommandResult(true, null, null, true, 6);
                } else if (command instanceof PublishProfileCommand) {
                    result = publishProfile(((PublishProfileCommand) command).profile);
                } else if (command instanceof BroadcastProfileCommand) {
                    result = broadcastProfile(((BroadcastProfileCommand) command).profile);
                } else if (command instanceof UpdateProfileCommand) {
                    result = updateProfile(((UpdateProfileCommand) command).profile);
                } else if (command instanceof SendKnockCommand) {
                    // Peer ids are lowercased with Locale.ROOT before use, so lookups match the
                    // lowercase hex ids created by initializeIdentity.
                    String peerId = ((SendKnockCommand) command).peerId.toLowerCase(Locale.ROOT);
                    result = sendKnock(peerId, ((SendKnockCommand) command).text);
                } else if (command instanceof AcceptKnockCommand) {
                    String peerId = ((AcceptKnockCommand) command).peerId.toLowerCase(Locale.ROOT);
                    result = acceptKnock(peerId);
                } else if (command instanceof DisconnectCommand) {
                    String peerId = ((DisconnectCommand) command).peerId.toLowerCase(Locale.ROOT);
                    SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
                    String eventId = StatusCodec.newEventId();
                    long currentTimeMillis = System.currentTimeMillis();
                    appendEvent(new DisconnectEvent(eventId, currentTimeMillis, peerId, true));
                    // The disconnect event and the DECLINE envelope share one event id.
                    List decline = Channels.of(new Envelope(eventId, EnvelopeType.DECLINE, snapshot.selfId, peerId, null,
                            null, null, null, null, 2017));
                    result = new CommandResult(true, null, decline, false, 10);
                } else if (command instanceof SendChatCommand) {
                    String peerId = ((SendChatCommand) command).peerId.toLowerCase(Locale.ROOT);
                    result = sendChatMessage(peerId, ((SendChatCommand) command).text);
                } else if (command instanceof ReactionCommand) {
                    String peerId = ((ReactionCommand) command).peerId.toLowerCase(Locale.ROOT);
                    String messageId = ((ReactionCommand) command).messageId;
                    DeliveryState reaction = ((ReactionCommand) command).reaction;
                    String eventId = StatusCodec.newEventId();
                    long currentTimeMillis = System.currentTimeMillis();
                    appendEvent(new ReactionEvent(eventId, currentTimeMillis, messageId, peerId, reaction));
                    result = new CommandResult(true, null, null, false, 14);
                } else if (command instanceof MarkReadCommand) {
                    String peerId = ((MarkReadCommand) command).peerId.toLowerCase(Locale.ROOT);
                    result = markRead(peerId);
                } else if (command instanceof MuteCommand) {
                    String peerId = ((MuteCommand) command).peerId.toLowerCase(Locale.ROOT);
                    // Muting an already muted peer, or unmuting one that is not muted, succeeds
                    // without appending an event.
                    if (((SessionState) ((MutableStateFlow) this.holder).getValue()).mutedPeers.contains(peerId)) {
                        result = new CommandResult(true, null, null, false, 14);
                    } else {
                        String eventId = StatusCodec.newEventId();
                        long currentTimeMillis = System.currentTimeMillis();
                        appendEvent(new MuteEvent(eventId, currentTimeMillis, peerId));
                        result = new CommandResult(true, null, null, false, 14);
                    }
                } else if (command instanceof UnmuteCommand) {
                    String peerId = ((UnmuteCommand) command).peerId.toLowerCase(Locale.ROOT);
                    if (!((SessionState) ((MutableStateFlow) this.holder).getValue()).mutedPeers.contains(peerId)) {
                        result = new CommandResult(true, null, null, false, 14);
                    } else {
                        String eventId = StatusCodec.newEventId();
                        long currentTimeMillis = System.currentTimeMillis();
                        appendEvent(new UnmuteEvent(eventId, currentTimeMillis, peerId));
                        result = new CommandResult(true, null, null, false, 14);
                    }
                } else if (command instanceof EnvelopeCommand) {
                    // Incoming envelopes go through the same lock, so they never interleave with
                    // local commands.
                    result = handleEnvelope(((EnvelopeCommand) command).envelope);
                } else if (command instanceof NowPlayingCommand) {
                    NowPlaying nowPlaying = ((NowPlayingCommand) command).nowPlaying;
                    String eventId = StatusCodec.newEventId();
                    long currentTimeMillis = System.currentTimeMillis();
                    appendEvent(new NowPlayingEvent(eventId, currentTimeMillis, nowPlaying));
                    result = new CommandResult(true, null, null, true, 6);
                } else {
                    if (!(command instanceof ClearAllCommand)) {
                        throw new IllegalCommandException(0);
                    }
                    result = clearAll();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Validates an incoming envelope and turns it into events and any reply envelopes. It branches
     * on the ordinal of the envelope type, so reordering EnvelopeType constants changes which
     * branch runs.
     */
    public CommandResult handleEnvelope(Envelope envelope) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
        // Rejects the envelope when its recipient does not match our selfId.
        if (!Strings.equal(envelope.recipientId, snapshot.selfId)) {
            return new CommandResult(false, "Envelope addressed to " + envelope.recipientId + ", not "
                    + snapshot.selfId, null, false, 12);
        }
        // Envelopes from muted senders are refused before any other processing.
        if (snapshot.mutedPeers.contains(envelope.senderId)) {
            return new CommandResult(false, "Sender " + envelope.senderId + " is muted", null, false, 12);
        }
        EnvelopeStore store = (EnvelopeStore) this.source;
        String eventId = envelope.eventId;
        boolean duplicate;
        // The duplicate check reports the repeat as a failure with a message, which appendEvent's
        // silent dedupe would not do.
        synchronized (store.lock) {
            duplicate = store.eventIds.contains(eventId);
        }
        if (duplicate) {
            return new CommandResult(false, "Duplicate event " + envelope.eventId, null, false, 12);
        }
        // The envelope timestamp is multiplied by 1000 to match the System.currentTimeMillis
        // values used for local events.
        long timestamp = envelope.timestamp * 1000L;
        int ordinal = envelope.type.ordinal();
        // This branch records a knock from the sender, as a SayHiEvent.
        if (ordinal == 0) {
            PeerProfile peer = (PeerProfile) snapshot.peers.get(envelope.senderId);
            // The peer state is read before appending, so waiting is true when we had already
            // knocked on this sender ourselves.
            boolean waiting = (peer != null ? peer.state : null) == PeerState.OUTGOING_KNOCK;
            appendEvent(new SayHiEvent(envelope.eventId, timestamp, envelope.senderId, envelope.senderName,
                    envelope.senderEmoji, envelope.senderPublicKey, envelope.greeting));
            // When both sides have knocked, we reply right away with our encrypted reveal. The key
            // comes from the envelope, then the stored peer, then the beacon.
            if (waiting) {
                String peerKey = envelope.senderPublicKey;
                if (peerKey == null) {
                    if (peer != null) {
                        peerKey = peer.publicKey;
                    } else {
                        peerKey = null;
                    }
                    if (peerKey == null) {
                        BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(envelope.senderId);
                        if (beacon != null) {
                            peerKey = beacon.publicKey;
                        } else {
                            peerKey = null;
                        }
                    }
                }
                // The state is re-read after the append, so encryption sees any change that the
                // SayHi event made.
                String encryptedProfile = encryptProfile((SessionState) ((MutableStateFlow) this.holder).getValue(),
                        envelope.senderId, peerKey);
                Envelope revealEnvelope = new Envelope(StatusCodec.newEventId(), EnvelopeType.REVEAL, snapshot.selfId,
                        envelope.senderId, null, null, snapshot.publicKey, null, encryptedProfile, 1377);
                // If nothing could be encrypted, the result carries an empty envelope list rather
                // than null.
                return new CommandResult(true, null,
                        encryptedProfile != null ? Channels.of(revealEnvelope) : EmptyItems.INSTANCE, false, 10);
            }
            return new CommandResult(true, null, null, false, 14);
        }
        // This branch handles the sender accepting our knock; it is valid only after our outgoing
        // knock or once already matched.
        if (ordinal == 1) {
            PeerProfile outgoing = (PeerProfile) snapshot.peers.get(envelope.senderId);
            if ((outgoing != null ? outgoing.state : null) != PeerState.OUTGOING_KNOCK
                    && (outgoing != null ? outgoing.state : null) != PeerState.MATCHED) {
                return new CommandResult(false, "Unexpected accept without outgoing knock", null, false, 12);
            }
            // When the state check passes, outgoing is known to be non-null, so its key can be
            // read as a fallback.
            String peerKey = envelope.senderPublicKey;
            if (peerKey == null) {
                peerKey = outgoing.publicKey;
                if (peerKey == null) {
                    BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(envelope.senderId);
                    if (beacon != null) {
                        peerKey = beacon.publicKey;
                    } else {
                        peerKey = null;
                    }
                }
            }
            // The connection is recorded under the envelope's own event id.
            appendEvent(new ConnectedEvent(envelope.eventId, timestamp, envelope.senderId, envelope.senderName,
                    envelope.senderEmoji, peerKey));
            // Any reveal payload carried by the accept is decrypted and recorded with a fresh
            // event id. Its result is ignored, so a bad payload does not fail the accept.
            handleProfileReveal((SessionState) ((MutableStateFlow) this.holder).getValue(), envelope.senderId, peerKey,
                    envelope.payload, timestamp, null);
            // Our own reveal is returned to the sender, encrypted with the same key.
            String encryptedProfile = encryptProfile((SessionState) ((MutableStateFlow) this.holder).getValue(),
                    envelope.senderId, peerKey);
            List toSend = encryptedProfile != null
                    ? Channels.of(new Envelope(StatusCodec.newEventId(), EnvelopeType.REVEAL, snapshot.selfId,
                    envelope.senderId, null, null, snapshot.publicKey, null, encryptedProfile, 1377))
                    : EmptyItems.INSTANCE;
            return new CommandResult(true, null, toSend, false, 10);
        }
        // This branch handles a reveal, which is accepted only from a matched peer; decryption
        // failure becomes an unsuccessful result.
        if (ordinal == 2) {
            PeerProfile revealPeer = (PeerProfile) snapshot.peers.get(envelope.senderId);
            if ((revealPeer != null ? revealPeer.state : null) != PeerState.MATCHED) {
                return new CommandResult(false, "Reveal ignored before match", null, false, 12);
            }
            String senderKey = envelope.senderPublicKey;
            if (senderKey == null) {
                senderKey = revealPeer.publicKey;
                if (senderKey == null) {
                    BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(envelope.senderId);
                    if (beacon != null) {
                        senderKey = beacon.publicKey;
                    } else {
                        senderKey = null;
                    }
                }
            }
            // The original snapshot is enough here because nothing has been appended yet in this
            // branch.
            boolean ok = handleProfileReveal(snapshot, envelope.senderId, senderKey, envelope.payload, timestamp,
                    envelope.eventId);
            String error = null;
            if (!ok) {
                error = "Failed to decrypt reveal";
            }
            return new CommandResult(ok, error, null, false, 12);
        }
        // A remote disconnect is recorded with its flag set to false, while the local
        // DisconnectCommand uses true.
        if (ordinal == 3) {
            appendEvent(new DisconnectEvent(envelope.eventId, timestamp, envelope.senderId, false));
            return new CommandResult(true, null, null, false, 14);
        }
        // This branch handles chat, which requires a match and uses only the stored peer or beacon
        // key, never a key carried in the envelope.
        if (ordinal == 4) {
            PeerProfile chatPeer = (PeerProfile) snapshot.peers.get(envelope.senderId);
            if ((chatPeer != null ? chatPeer.state : null) != PeerState.MATCHED) {
                return new CommandResult(false, "Chat rejected: not matched with " + envelope.senderId, null, false,
                        12);
            }
            String chatKey = chatPeer.publicKey;
            if (chatKey == null) {
                BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(envelope.senderId);
                if (beacon != null) {
                    chatKey = beacon.publicKey;
                } else {
                    chatKey = null;
                }
            }
            byte[] sharedSecret = deriveSharedKey(snapshot, envelope.senderId, chatKey);
            if (sharedSecret == null) {
                return new CommandResult(false, "Missing key for chat decryption", null, false, 12);
            }
            String encryptedPayload = envelope.payload;
            if (encryptedPayload == null) {
                return new CommandResult(false, "Missing encrypted chat payload", null, false, 12);
            }
            byte[] decrypted = CryptoUtils.decrypt(sharedSecret, encryptedPayload);
            if (decrypted == null) {
                return new CommandResult(false, "Chat decryption failed", null, false, 12);
            }
            ChatText chat = null;
            // Decrypted chat must be 1 to 512 bytes of JSON whose "text" stays non-empty after
            // normalising and truncating to 200 characters.
            if (decrypted.length != 0 && decrypted.length <= 512) {
                try {
                    String rawText = new JSONObject(new String(decrypted, Encodings.DEFAULT)).optString("text", "");
                    String text = StringUtils.truncate(StringUtils.normalize(rawText).toString(), 200);
                    if (text.length() == 0) {
                        chat = null;
                    } else {
                        chat = new ChatText(text);
                    }
                } catch (Throwable error) {
                    chat = null;
                }
            }
            if (chat == null) {
                return new CommandResult(false, "Invalid chat JSON", null, false, 12);
            }
            // The envelope's event id serves as both the event id and the message id, the same
            // pairing sendChatMessage uses, so both sides store the message under one id.
            appendEvent(new ChatMessageEvent(envelope.eventId, timestamp, envelope.eventId, envelope.senderId,
                    chat.text));
            return new CommandResult(true, null, null, false, 14);
        }
        // No branch matches an ordinal above 4.
        Errors.noWhenBranch();
        return null;
    }

    /**
     * Moves boundary left past trailing whitespace and returns the first offset whose previous
     * character is visible, but never goes below min. For "ab  \n", with boundary 5 and min 0, the
     * result is 2.
     */
    public int skipTrailingWhitespace(int boundary, int min) {
        for (; boundary > min; boundary--) {
            char ch = ((Layout) this.source).getText().charAt(boundary - 1);
            // Whitespace here means space, newline, U+1680, U+205F, U+3000, and characters in the
            // range checked by the two compare calls (8192 to 8202), except U+2007.
            if (ch != ' ' && ch != '\n' && ch != '\u1680'
                    && (Strings.compare(ch, 8192) < 0 || Strings.compare(ch, 8202) > 0 || ch == '\u2007')
                    && ch != '\u205f' && ch != '\u3000') {
                return boundary;
            }
        }
        return boundary;
    }

    /**
     * Appends a read marker only when the peer has unread messages; the result is the same success
     * either way.
     */
    public CommandResult markRead(String peerId) throws IOException {
        PeerProfile peer = (PeerProfile) ((SessionState) ((MutableStateFlow) this.holder).getValue()).peers.get(peerId);
        if (peer != null && peer.unreadCount != 0) {
            appendEvent(new MarkReadEvent(StatusCodec.newEventId(), System.currentTimeMillis(), peerId));
            return new CommandResult(true, null, null, false, 14);
        }
        return new CommandResult(true, null, null, false, 14);
    }

    /**
     * Stores a beacon profile seen for another device, skipping our own id and unchanged profiles.
     */
    public CommandResult updateProfile(BeaconProfile profile) throws IOException {
        String profileId = profile.profileId;
        MutableStateFlow cell = (MutableStateFlow) this.holder;
        if (Strings.equal(profileId, ((SessionState) cell.getValue()).selfId)) {
            return new CommandResult(false, "Own profile", null, false, 12);
        }
        // An identical stored profile means no event is appended, which keeps the log from growing
        // on repeated sightings.
        if (Strings.equal((BeaconProfile) ((SessionState) cell.getValue()).beacons.get(profile.profileId), profile)) {
            return new CommandResult(true, null, null, false, 14);
        }
        appendEvent(new ProfileUpdateEvent(StatusCodec.newEventId(), System.currentTimeMillis(), profile));
        return new CommandResult(true, null, null, false, 14);
    }

    /**
     * Wipes the event store, its log file and the in-memory state, then re-runs identity setup
     * with the previous display name.
     */
    public CommandResult clearAll() throws IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // The name is read before the reset, because the fresh state would no longer hold it.
        String selfName = ((SessionState) ((MutableStateFlow) this.holder).getValue()).selfProfile.name;
        EnvelopeStore store = (EnvelopeStore) this.source;
        synchronized (store.lock) {
            store.events.clear();
            store.eventIds.clear();
            // Sequence numbering restarts at 1 for the new log.
            store.nextSequence = 1L;
            // truncate the log file; failures are ignored
            try {
                if (store.file.exists()) {
                    File file = store.file;
                    Charset charset = Encodings.DEFAULT;
                    // Opening without append mode truncates the existing file to empty.
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        SupportUtils.writeText(stream, "", charset);
                    } catch (Throwable error) {
                        SupportUtils.closeFinally(stream, error);
                        throw error;
                    }
                    stream.close();
                }
            } catch (Throwable ignored) {
            }
        }
        // The flow is reset directly, so observers see the empty state but the EventCallback is
        // not invoked for the clear.
        MutableStateFlow cell = (MutableStateFlow) this.holder;
        SessionState empty = new SessionState();
        cell.setValue(empty);
        // initializeIdentity decides from the fresh state whether to create a new identity and
        // profile.
        return initializeIdentity(selfName);
    }

    /**
     * Encrypts a chat text for a matched peer, records it locally, and returns one CHAT envelope
     * carrying the ciphertext.
     */
    public CommandResult sendChatMessage(String peerProfileId, String text) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
        // The text is normalised and cut to 200 characters, and an empty result is refused before
        // any peer lookup.
        String trimmedChat = StringUtils.truncate(StringUtils.normalize(text).toString(), 200);
        if (trimmedChat.length() == 0) {
            return new CommandResult(false, "Empty message", null, false, 12);
        }
        PeerProfile peer = (PeerProfile) snapshot.peers.get(peerProfileId);
        if (peer == null) {
            return new CommandResult(false, "Not connected to peer", null, false, 12);
        }
        // Checks run in order: known peer, then matched state, then key available, then key
        // derivation.
        if (peer.state != PeerState.MATCHED) {
            return new CommandResult(false, "Must match before chatting", null, false, 12);
        }
        // The beacon key is used only when the peer entry has none.
        String peerKey = peer.publicKey;
        if (peerKey == null) {
            BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(peerProfileId);
            if (beacon != null) {
                peerKey = beacon.publicKey;
            } else {
                peerKey = null;
            }
            if (peerKey == null) {
                return new CommandResult(false, "Missing peer public key for E2EE", null, false, 12);
            }
        }
        byte[] sharedSecret = deriveSharedKey(snapshot, peerProfileId, peerKey);
        if (sharedSecret == null) {
            return new CommandResult(false, "Failed to derive E2EE session key", null, false, 12);
        }
        JSONObject object = new JSONObject();
        // Normalising and truncating the already trimmed text again keeps the JSON within the same
        // 200-character limit the receiver applies.
        object.put("text", StringUtils.truncate(StringUtils.normalize(trimmedChat).toString(), 200));
        String json = object.toString();
        byte[] bytes = json.getBytes(Encodings.DEFAULT);
        String encrypted = CryptoUtils.encrypt(sharedSecret, bytes);
        String eventId = StatusCodec.newEventId();
        long currentTimeMillis = System.currentTimeMillis();
        // The local record stores the plain text, while the envelope carries only the ciphertext.
        appendEvent(new OutgoingChatEvent(eventId, currentTimeMillis, eventId, peerProfileId, trimmedChat));
        String selfId = snapshot.selfId;
        EnvelopeType type = EnvelopeType.CHAT;
        List outEnvelopes = Channels.of(new Envelope(eventId, type, selfId, peerProfileId, null, null, null, null,
                encrypted, 1505));
        return new CommandResult(true, null, outEnvelopes, false, 10);
    }

    /**
     * Sends a first greeting (knock) to a peer. It refuses self, muted peers, existing matches,
     * pending outgoing knocks and beacons that do not accept knocks.
     */
    public CommandResult sendKnock(String peerId, String greeting) throws IOException {
        SessionState snapshot = (SessionState) ((MutableStateFlow) this.holder).getValue();
        if (peerId.equals(snapshot.selfId)) {
            return new CommandResult(false, "Cannot knock self", null, false, 12);
        }
        if (snapshot.mutedPeers.contains(peerId)) {
            return new CommandResult(false, "Peer is muted", null, false, 12);
        }
        PeerProfile peer = (PeerProfile) snapshot.peers.get(peerId);
        String trimmedKnock = null;
        if ((peer != null ? peer.state : null) == PeerState.MATCHED) {
            return new CommandResult(false, "Already connected", null, false, 12);
        }
        if ((peer != null ? peer.state : null) == PeerState.OUTGOING_KNOCK) {
            return new CommandResult(false, "Already said hi — waiting for response", null, false, 12);
        }
        BeaconProfile beacon = (BeaconProfile) snapshot.beacons.get(peerId);
        // Refuses a beacon known not to accept knocks; an unknown beacon is not refused.
        if (beacon != null && !beacon.acceptsKnocks) {
            return new CommandResult(false, "Broadcast-only venue beacon", null, false, 12);
        }
        // The greeting is cut to 100 characters, and an empty or null greeting is sent as null.
        if (greeting != null) {
            String truncated = StringUtils.truncate(StringUtils.normalize(greeting).toString(), 100);
            if (truncated.length() != 0) {
                trimmedKnock = truncated;
            }
        }
        String eventId = StatusCodec.newEventId();
        long currentTimeMillis = System.currentTimeMillis();
        // The knock event and the KNOCK envelope share one event id, and the envelope carries our
        // name, emoji and public key.
        appendEvent(new KnockSentEvent(eventId, currentTimeMillis, peerId, trimmedKnock));
        String selfId = snapshot.selfId;
        SelfProfile self = snapshot.selfProfile;
        String selfName = self.name;
        String selfEmoji = self.emoji;
        String selfKey = snapshot.publicKey;
        EnvelopeType type = EnvelopeType.KNOCK;
        List outEnvelopes = Channels.of(new Envelope(eventId, type, selfId, peerId, selfName, selfEmoji, selfKey,
                trimmedKnock, null, 1537));
        return new CommandResult(true, null, outEnvelopes, false, 10);
    }

    /**
     * Normalises and length-limits every field of the self profile and appends one PublishEvent.
     */
    public CommandResult publishProfile(SelfProfile selfProfile) throws IOException {
        // Limits are: name 24 (default "Nearby"), emoji 8 (default U+2728), status 100, info 180,
        // intent 40, media title 60, media artist 50.
        String name = StringUtils.truncate(StringUtils.normalize(selfProfile.name).toString(), 24);
        String resolvedName = name.length() == 0 ? "Nearby" : name;
        String emoji = StringUtils.truncate(StringUtils.normalize(selfProfile.emoji).toString(), 8);
        String resolvedEmoji = emoji.length() == 0 ? "\u2728" : emoji;
        String status = StringUtils.truncate(StringUtils.normalize(selfProfile.status).toString(), 100);
        String info = StringUtils.truncate(StringUtils.normalize(selfProfile.info).toString(), 180);
        String intent = StringUtils.truncate(StringUtils.normalize(selfProfile.intent).toString(), 40);
        boolean ambient = selfProfile.ambient;
        String mediaTitle = StringUtils.truncate(StringUtils.normalize(selfProfile.mediaTitle).toString(), 60);
        String mediaArtist = StringUtils.truncate(StringUtils.normalize(selfProfile.mediaArtist).toString(), 50);
        // The accent value is normalised by StatusCodec before it is stored.
        String accentHex = StatusCodec.normalizeAccent(selfProfile.accent);
        String theme = selfProfile.theme.code;
        Long mediaAccent = selfProfile.mediaAccent;
        appendEvent(new PublishEvent(resolvedName, resolvedEmoji, status, info, intent, ambient, mediaTitle,
                mediaArtist, accentHex, theme, mediaAccent, 3));
        return new CommandResult(true, null, null, true, 6);
    }

    /**
     * Sanitises a profile to broadcast with the same limits as the encrypted reveal (40, 120,
     * 160), turning empty fields into null.
     */
    public CommandResult broadcastProfile(ProfileData profile) throws IOException {
        String handle = profile.handle;
        String contact = null;
        String trimmedHandle;
        // The assignment inside the condition runs only when handle is non-null, so trimmedHandle
        // is always set before use.
        if (handle == null
                || (trimmedHandle = StringUtils.truncate(StringUtils.normalize(handle).toString(), 40)).length() == 0) {
            trimmedHandle = null;
        }
        String bio = profile.bio;
        String trimmedBio;
        if (bio == null
                || (trimmedBio = StringUtils.truncate(StringUtils.normalize(bio).toString(), 120)).length() == 0) {
            trimmedBio = null;
        }
        String rawContact = profile.contact;
        if (rawContact != null) {
            String trimmedContact = StringUtils.truncate(StringUtils.normalize(rawContact).toString(), 160);
            if (trimmedContact.length() != 0) {
                contact = trimmedContact;
            }
        }
        // The sanitised copy, not the caller's object, is what gets recorded.
        ProfileData sanitized = new ProfileData(trimmedHandle, trimmedBio, contact);
        appendEvent(new ProfileBroadcastEvent(StatusCodec.newEventId(), System.currentTimeMillis(), sanitized));
        return new CommandResult(true, null, null, false, 14);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
