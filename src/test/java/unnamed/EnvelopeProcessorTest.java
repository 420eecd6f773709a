/*
 * Drives EnvelopeProcessor directly, with no UI or radio, over one JSON-lines store file per
 * simulated device in a temporary folder. Each processor is opened with a listener that appends
 * every emitted event to one shared list, and is then given a device-name command that creates the
 * identity on first start. Tests carry the envelopes one processor returns into another to walk
 * the knock, accept, reveal, chat and decline exchange. They check both the in-memory session,
 * read from the processor's value cache, and the stored lines with their type, seq, id and data.
 * Refusals are checked by their reason text and by the absence of produced envelopes.
 */
package unnamed;

import kotlin.Unit;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnvelopeProcessorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by every processor a test opens, so its last entry is the most recent event from
     * whichever processor emitted last.
     */
    private final List<SocialEvent> seen = new ArrayList<>();

    /** The processor as the controller builds it: the store file, a listener, then the startup identity. */
    private EnvelopeProcessor open(String device) {
        // The same device name always maps to the same file, which is how the persistence test
        // reloads a device's state.
        EnvelopeStore store = new EnvelopeStore(file(device));
        EnvelopeProcessor processor = new EnvelopeProcessor(store, (event, state) -> {
            seen.add((SocialEvent) event);
            return Unit.INSTANCE;
        });
        // On a file that already holds an identity, this dispatch writes nothing: the reopened
        // processor keeps the same counter and event count.
        processor.dispatchCommand(new DeviceNameCommand(device));
        return processor;
    }

    private File file(String device) {
        // The device subfolder is not made here; the store test creates it with mkdirs before
        // writing lines by hand.
        return new File(folder.getRoot(), device + "/spatial_events.jsonl");
    }

    private static SessionState state(EnvelopeProcessor processor) {
        return (SessionState) processor.valueCache.getValue();
    }

    private List<JSONObject> lines(String device) throws Exception {
        List<JSONObject> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file(device).toPath(), StandardCharsets.UTF_8)) {
            // Blank lines, such as the one after a trailing newline, are not counted as events.
            if (!line.isBlank()) {
                lines.add(new JSONObject(line));
            }
        }
        return lines;
    }

    private JSONObject lastLine(String device) throws Exception {
        List<JSONObject> lines = lines(device);
        // Throws on an empty file, so callers use it only after at least one write.
        return lines.get(lines.size() - 1);
    }

    private static Envelope only(CommandResult result) {
        // The refusal reason is the failure message. Exactly one returned envelope is then
        // required, and it is the one carried to the other side.
        assertTrue(result.reason, result.accepted);
        assertEquals(1, result.events.size());
        return (Envelope) result.events.get(0);
    }

    /** a knocks, b accepts with its card, a takes the accept and reveals its own card back to b. */
    private void match(EnvelopeProcessor a, EnvelopeProcessor b) {
        // Both cards are broadcast before the exchange, so each side has a card to send. The test
        // below expects b's card as a's shared card and a's card as b's.
        b.dispatchCommand(new BroadcastProfileCommand(new ProfileData("@bo", "Plays bass", null)));
        a.dispatchCommand(new BroadcastProfileCommand(new ProfileData("@al", null, "al@example.com")));
        Envelope knock = only(a.dispatchCommand(new PairCommand(state(b).selfId, "Hi from the bar")));
        assertTrue(b.dispatchCommand(new EnvelopeCommand(knock)).accepted);
        // PingCommand is b's accept. It needs the incoming knock from a and yields an ACCEPT
        // envelope.
        Envelope accept = only(b.dispatchCommand(new PingCommand(state(a).selfId)));
        // a's handling of the accept itself returns one outgoing envelope, which is then delivered
        // to b.
        Envelope reveal = only(a.dispatchCommand(new EnvelopeCommand(accept)));
        // This envelope reaches b wrapped as a DeviceEvent rather than an EnvelopeCommand, and it
        // must still be accepted.
        assertTrue(b.dispatchCommand(new DeviceEvent(reveal)).accepted);
    }

    @Test
    public void firstStartCreatesIdentityAndDefaultCardOnce() throws Exception {
        EnvelopeProcessor processor = open("Pixel 9");
        SessionState state = state(processor);
        // The self id is exactly six lowercase hex characters.
        assertTrue(state.selfId.matches("[0-9a-f]{6}"));
        assertEquals(65, Base64.getDecoder().decode(state.publicKey).length);
        assertEquals(32, Base64.getDecoder().decode(state.privateKey).length);
        assertEquals("Pixel 9", state.selfProfile.displayName);
        assertEquals("Exploring spatial BLE nearby", state.selfProfile.statusText);
        assertEquals(BeaconMode.SOCIAL, state.selfProfile.mode);
        // Two, matching the two lines the first start writes.
        assertEquals(2, state.counter);

        // Already initialised: nothing more is written.
        processor.dispatchCommand(new InitializeCommand("Other"));
        List<JSONObject> lines = lines("Pixel 9");
        assertEquals(2, lines.size());
        assertEquals("IdentityInitialized", lines.get(0).getString("type"));
        // seq starts at 1 on a fresh file and is 2 for the second line.
        assertEquals(1, lines.get(0).getLong("seq"));
        assertEquals(state.selfId, lines.get(0).getJSONObject("data").getString("peerId"));
        assertEquals("BeaconUpdated", lines.get(1).getString("type"));
        assertEquals(2, lines.get(1).getLong("seq"));
    }

    @Test
    public void publishingAndBroadcastingTheProfileTrimsAndStoresIt() throws Exception {
        EnvelopeProcessor processor = open("a");
        int counter = state(processor).counter;
        // The padded display name, the blank emoji and EVENT mode exercise normalising. The name
        // comes back trimmed and without its trailing ", hi", and the blank emoji is replaced by a
        // fixed default.
        CommandResult published = processor.dispatchCommand(new PublishProfileCommand(new SelfProfile(
                "  Mia from the third floor, hi  ", " ", "At the bar", "https://example.com/set", "My set", false,
                "Song", "Band", "#FF0000", BeaconMode.EVENT, 123L)));
        assertTrue(published.accepted);
        assertTrue(published.updated);
        SelfProfile self = state(processor).selfProfile;
        assertEquals("Mia from the third floor", self.displayName);
        assertEquals("\u2728", self.emoji);
        assertEquals("At the bar", self.statusText);
        assertEquals("https://example.com/set", self.linkUrl);
        assertFalse(self.shareNowPlaying);
        assertEquals("Song", self.manualTitle);
        assertEquals(BeaconMode.EVENT, self.mode);
        assertEquals(Long.valueOf(123L), self.statusExpiresAt);
        // One publish adds one to the counter and writes one BeaconUpdated line, whose data holds
        // the mode in lowercase.
        assertEquals(counter + 1, state(processor).counter);
        JSONObject line = lastLine("a");
        assertEquals("BeaconUpdated", line.getString("type"));
        assertEquals("event", line.getJSONObject("data").getString("mode"));

        // The handle and email are trimmed and the all-blank middle field becomes null. This is
        // not reported as a profile change, yet it writes PrivateRevealUpdated and notifies the
        // listener.
        CommandResult broadcast = processor.dispatchCommand(new BroadcastProfileCommand(new ProfileData(" @mia ", "  ", "mia@example.com")));
        assertTrue(broadcast.accepted);
        assertFalse(broadcast.profileChanged);
        assertEquals(new ProfileData("@mia", null, "mia@example.com"), state(processor).revealProfile);
        assertEquals("PrivateRevealUpdated", lastLine("a").getString("type"));
        assertTrue(seen.get(seen.size() - 1) instanceof PrivateRevealUpdatedEvent);
    }

    @Test
    public void rotatingTheIdentityGivesANewIdAndKeyPair() throws Exception {
        EnvelopeProcessor processor = open("a");
        SessionState before = state(processor);
        // Rotation is stored as a fresh IdentityInitialized line carrying the new id, and it adds
        // one to the counter.
        CommandResult result = processor.dispatchCommand(RotateKeypairCommand.INSTANCE);
        assertTrue(result.updated);
        SessionState after = state(processor);
        assertNotEquals(before.publicKey, after.publicKey);
        assertNotEquals(before.privateKey, after.privateKey);
        assertEquals(before.counter + 1, after.counter);
        assertEquals("IdentityInitialized", lastLine("a").getString("type"));
        assertEquals(after.selfId, lastLine("a").getJSONObject("data").getString("peerId"));
    }

    @Test
    public void knockingWritesTheEventAndAKnockEnvelope() throws Exception {
        EnvelopeProcessor processor = open("a");
        SessionState self = state(processor);
        // The recipient is given in uppercase and the note is padded; the envelope carries the id
        // lowercased and the note trimmed.
        Envelope knock = only(processor.dispatchCommand(new PairCommand("B0B0B0", "  Hi there  ")));
        assertEquals(EnvelopeType.KNOCK, knock.type);
        assertEquals(2, knock.version);
        assertEquals(self.selfId, knock.sender);
        assertEquals("b0b0b0", knock.recipient);
        assertEquals("a", knock.name);
        assertEquals(self.publicKey, knock.publicKey);
        assertEquals("Hi there", knock.note);
        // Name, key and note travel as plain fields; a knock has no encrypted payload.
        assertNull(knock.encryptedPayload);
        // The envelope timestamp is in seconds, so it is compared with the millisecond clock
        // divided by 1000, within five seconds.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - knock.timestamp) < 5);
        // Sending the knock also creates a peer entry keyed by the lowercase id.
        assertEquals(PeerState.OUTGOING_KNOCK, state(processor).peers.get("b0b0b0").state);
        JSONObject line = lastLine("a");
        assertEquals("KnockSent", line.getString("type"));
        // The stored line reuses the envelope's eventId as its own id.
        assertEquals(knock.eventId, line.getString("id"));
        assertEquals("b0b0b0", line.getJSONObject("data").getString("toPeerId"));
    }

    @Test
    public void acceptingAKnockMatchesAndSendsTheEncryptedCard() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        b.dispatchCommand(new BroadcastProfileCommand(new ProfileData("@bo", null, null)));
        Envelope knock = only(a.dispatchCommand(new PairCommand(state(b).selfId, "Hi")));
        assertTrue(b.dispatchCommand(new EnvelopeCommand(knock)).accepted);
        // Receiving the knock records the sender as INCOMING_KNOCK, with its note and device name,
        // and the listener last sees a SayHiEvent.
        PeerProfile incoming = state(b).peers.get(state(a).selfId);
        assertEquals(PeerState.INCOMING_KNOCK, incoming.state);
        assertEquals("Hi", incoming.hiMessage());
        assertEquals("a", incoming.name);
        assertTrue(seen.get(seen.size() - 1) instanceof SayHiEvent);

        Envelope accept = only(b.dispatchCommand(new PingCommand(state(a).selfId)));
        assertEquals(EnvelopeType.ACCEPT, accept.type);
        assertEquals(state(b).publicKey, accept.publicKey);
        // The card in the accept is encrypted, so its handle text must not appear in the payload.
        assertFalse(accept.encryptedPayload.contains("@bo"));
        assertEquals(PeerState.MATCHED, state(b).peers.get(state(a).selfId).state);
        assertTrue(seen.get(seen.size() - 1) instanceof ConnectedEvent);
    }

    @Test
    public void twoDevicesKnockAcceptRevealAndChat() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        match(a, b);
        String aId = state(a).selfId;
        String bId = state(b).selfId;
        assertEquals(PeerState.MATCHED, state(a).peers.get(bId).state);
        // Each side ends holding the other's broadcast card: b's arrives through the accept and
        // a's through the reveal.
        assertEquals(new ProfileData("@bo", "Plays bass", null), state(a).peers.get(bId).sharedCard());
        assertEquals(PeerState.MATCHED, state(b).peers.get(aId).state);
        assertEquals(new ProfileData("@al", null, "al@example.com"), state(b).peers.get(aId).sharedCard());

        Envelope chat = only(a.dispatchCommand(new ChatMessageCommand(bId, "See you at the stage")));
        assertTrue(b.dispatchCommand(new EnvelopeCommand(chat)).accepted);
        // Receiving the chat raises b's unread count for a to 1 and stores the message as not from
        // self.
        PeerProfile peer = state(b).peers.get(aId);
        assertEquals(1, peer.unreadCount);
        ChatMessage received = peer.messages().get(0);
        assertEquals("See you at the stage", received.text);
        assertFalse(received.fromSelf);
        assertTrue(seen.get(seen.size() - 1) instanceof ChatMessageEvent);
    }

    @Test
    public void sendingAChatEncryptsItAndKeepsItSending() throws Exception {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        match(a, b);
        String bId = state(b).selfId;
        Envelope chat = only(a.dispatchCommand(new SendChatCommand(bId, "  secret plan  ")));
        assertEquals(EnvelopeType.CHAT, chat.type);
        assertFalse(chat.encryptedPayload.contains("secret"));
        // a's own copy is stored trimmed, marked fromSelf and SENDING. Its id is the envelope's
        // eventId, which is the id a later delivery update passes to change its status.
        ChatMessage sent = state(a).peers.get(bId).messages().get(0);
        assertEquals("secret plan", sent.text);
        assertTrue(sent.fromSelf);
        assertEquals(DeliveryState.SENDING, sent.deliveryStatus);
        assertEquals(chat.eventId, sent.id);
        assertEquals("ChatMessageSent", lastLine("a").getString("type"));
    }

    @Test
    public void decliningAKnockWritesKnockDeclinedAndTellsThePeer() throws Exception {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        // a knocks b with no note and b receives it, so b holds an incoming knock to decline.
        b.dispatchCommand(new EnvelopeCommand(only(a.dispatchCommand(new PairCommand(state(b).selfId, null)))));
        String aId = state(a).selfId;
        // On b, FetchCommand turns the incoming knock into a DECLINE envelope addressed to the
        // knocker.
        Envelope decline = only(b.dispatchCommand(new FetchCommand(aId)));
        assertEquals(EnvelopeType.DECLINE, decline.type);
        assertEquals(aId, decline.recipientId);
        assertEquals(PeerState.DECLINED, state(b).peers.get(aId).state);
        JSONObject line = lastLine("b");
        assertEquals("KnockDeclined", line.getString("type"));
        // bySelf is true on the decliner's line and false on the line the knocker writes when the
        // decline reaches it.
        assertTrue(line.getJSONObject("data").getBoolean("bySelf"));

        assertTrue(a.dispatchCommand(new EnvelopeCommand(decline)).accepted);
        assertEquals(PeerState.DECLINED, state(a).peers.get(state(b).selfId).state);
        assertFalse(lastLine("a").getJSONObject("data").getBoolean("bySelf"));
    }

    @Test
    public void mutingAndUnmutingAPeerWriteOneEventEach() throws Exception {
        EnvelopeProcessor processor = open("a");
        // ForgetCommand and KnockCommand write nothing here: the file ends with just the two
        // startup lines plus the mute and unmute lines, four in all.
        processor.dispatchCommand(new ForgetCommand("C0FFEE"));
        processor.dispatchCommand(new MuteCommand("c0ffee"));
        assertTrue(state(processor).mutedPeers.contains("c0ffee"));
        processor.dispatchCommand(new KnockCommand("c0ffee"));
        processor.dispatchCommand(new UnmuteCommand("c0ffee"));
        assertFalse(state(processor).mutedPeers.contains("c0ffee"));
        List<JSONObject> lines = lines("a");
        assertEquals(4, lines.size());
        assertEquals("PeerMuted", lines.get(2).getString("type"));
        assertEquals("PeerUnmuted", lines.get(3).getString("type"));
    }

    @Test
    public void markingAChatReadClearsTheUnreadCountOnce() throws Exception {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        match(a, b);
        String aId = state(a).selfId;
        b.dispatchCommand(new EnvelopeCommand(only(a.dispatchCommand(new SendChatCommand(state(b).selfId, "hello")))));
        // Counted after the chat has arrived. The first mark-read writes one ChatMarkedRead line,
        // and the second, with nothing unread, writes none.
        int lineCount = lines("b").size();
        b.dispatchCommand(new MarkReadCommand(aId));
        assertEquals(0, state(b).peers.get(aId).unreadCount);
        assertEquals("ChatMarkedRead", lastLine("b").getString("type"));
        b.dispatchCommand(new MarkReadCommand(aId));
        assertEquals(lineCount + 1, lines("b").size());
    }

    @Test
    public void clearingAllStartsAFreshIdentityUnderTheSameName() throws Exception {
        EnvelopeProcessor processor = open("a");
        processor.dispatchCommand(new PublishProfileCommand(new SelfProfile("Mia", "\ud83c\udf89", "Here", "", "", true,
                "", "", "#38BDF8", BeaconMode.NIGHT, null)));
        processor.dispatchCommand(new PairCommand("b0b0b0", null));
        String oldId = state(processor).selfId;
        // Clearing empties peers and the event file, then rebuilds an identity under the saved
        // display name with the default status text; profileChanged reports this.
        CommandResult result = processor.dispatchCommand(ClearCommand.INSTANCE);
        assertTrue(result.profileChanged);
        SessionState state = state(processor);
        assertNotEquals(oldId, state.selfId);
        assertEquals("Mia", state.selfProfile.displayName);
        assertEquals("Exploring spatial BLE nearby", state.selfProfile.statusText);
        assertTrue(state.peers.isEmpty());
        // As on a first start, the new file holds two events and seq restarts at 1.
        assertEquals(2, state.events.size());
        List<JSONObject> lines = lines("a");
        assertEquals(2, lines.size());
        assertEquals(1, lines.get(0).getLong("seq"));
        assertEquals(state.selfId, lines.get(0).getJSONObject("data").getString("peerId"));
    }

    @Test
    public void envelopesForOthersFromMutedSendersOrRepeatedAreRefused() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        String bId = state(b).selfId;
        Envelope knock = only(a.dispatchCommand(new PairCommand(bId, "Hi")));
        Envelope elsewhere = only(a.dispatchCommand(new PairCommand("0c0c0c", "Hi")));
        // Taken before any delivery. Of what follows, only the accepted knock and the mute add
        // events, so the count grows by two.
        int events = state(b).events.size();

        CommandResult result = b.dispatchCommand(new EnvelopeCommand(elsewhere));
        assertFalse(result.accepted);
        // The address check compares the recipient with b's own id and names both in the reason.
        assertEquals("Envelope addressed to 0c0c0c, not " + bId, result.reason);

        assertTrue(b.dispatchCommand(new EnvelopeCommand(knock)).accepted);
        result = b.dispatchCommand(new EnvelopeCommand(knock));
        assertFalse(result.accepted);
        // A second delivery of the same eventId is refused, however valid the envelope is.
        assertEquals("Duplicate event " + knock.eventId, result.reason);

        b.dispatchCommand(new MuteCommand(state(a).selfId));
        a.dispatchCommand(new FetchCommand(bId));
        // A new, distinct knock, so this refusal comes from the mute and not from the duplicate
        // check.
        Envelope again = only(a.dispatchCommand(new SendKnockCommand(bId, "Hi again")));
        result = b.dispatchCommand(new EnvelopeCommand(again));
        assertFalse(result.accepted);
        assertEquals("Sender " + state(a).selfId + " is muted", result.reason);
        assertEquals(events + 2, state(b).events.size());
    }

    @Test
    public void aNewProcessorOnTheSameFileComesBackToTheSameState() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        match(a, b);
        String bId = state(b).selfId;
        // Publish, chat, delivery update, now-playing, a beacon card, a mute and a decline each
        // write lines. Reopening must replay them into an equal state.
        a.dispatchCommand(new PublishProfileCommand(new SelfProfile("Al", "\ud83c\udfb8", "On stage", "https://example.com",
                "Set", true, "", "", "#112233", BeaconMode.VENUE, 1700000000000L)));
        Envelope chat = only(a.dispatchCommand(new SendChatCommand(bId, "hello")));
        a.dispatchCommand(new ReactionCommand(bId, chat.eventId, DeliveryState.DELIVERED));
        a.dispatchCommand(new NowPlayingCommand(new NowPlaying("Song", null, "Spotify", true)));
        // The stored beacon card must come back equal field for field after reload.
        BeaconProfile card = new BeaconProfile(2, "c0ffee", 3, "Cy", "\ud83d\ude00", "Hi", null, null, "#38BDF8", "Pixel",
                -59, null, 1700000000L, "venue", false);
        a.dispatchCommand(new UpdateProfileCommand(card));
        a.dispatchCommand(new MuteCommand("c0ffee"));
        // The id has had no knock, yet FetchCommand still records it as DECLINED, and reload must
        // keep that.
        a.dispatchCommand(new FetchCommand("d0d0d0"));
        SessionState before = state(a);

        // open() reuses a's file. Its device-name dispatch writes nothing, so the counter, the
        // event count and the last sequence all match.
        EnvelopeProcessor reopened = open("a");
        SessionState after = state(reopened);
        assertEquals(before.selfId, after.selfId);
        assertEquals(before.privateKey, after.privateKey);
        assertEquals(before.counter, after.counter);
        assertEquals(before.selfProfile.displayName, after.selfProfile.displayName);
        assertEquals(BeaconMode.VENUE, after.selfProfile.mode);
        assertEquals(Long.valueOf(1700000000000L), after.selfProfile.statusExpiresAt);
        assertEquals(before.revealProfile, after.revealProfile);
        assertEquals(before.mutedPeers, after.mutedPeers);
        assertEquals(card, after.beacons.get("c0ffee"));
        assertEquals(PeerState.DECLINED, after.peers.get("d0d0d0").state);
        PeerProfile peer = after.peers.get(bId);
        assertEquals(PeerState.MATCHED, peer.state);
        assertEquals(before.peers.get(bId).sharedCard, peer.sharedCard);
        assertEquals(before.peers.get(bId).messages, peer.messages);
        assertEquals(DeliveryState.DELIVERED, peer.messages.get(0).deliveryStatus);
        assertEquals(before.events.size(), after.events.size());
        assertEquals(before.events.get(before.events.size() - 1).sequence, after.events.get(after.events.size() - 1).sequence);
    }

    @Test
    public void commandsThatCannotApplyAreRefusedWithTheirReason() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        String aId = state(a).selfId;
        String bId = state(b).selfId;
        String[][] refusals = {
                {reason(a.dispatchCommand(new PairCommand(aId.toUpperCase(), null))), "Cannot knock self"},
                {reason(a.dispatchCommand(new PingCommand(bId))), "No knock from " + bId},
                {reason(a.dispatchCommand(new SendChatCommand(bId, "   "))), "Empty message"},
                {reason(a.dispatchCommand(new SendChatCommand(bId, "hi"))), "Not connected to peer"},
                {reason(a.dispatchCommand(new UpdateProfileCommand(new BeaconProfile(2, aId, 1, "A", "x", null, null, null,
                        "#38BDF8", "Pixel", -59, null, 1L, "social", true)))), "Own profile"},
        };
        // After a knocks b, a second knock, an accept from a's own side and a chat are each
        // refused with a reason for that state.
        a.dispatchCommand(new PairCommand(bId, null));
        String[][] afterKnock = {
                {reason(a.dispatchCommand(new PairCommand(bId, null))), "Already said hi \u2014 waiting for response"},
                {reason(a.dispatchCommand(new PingCommand(bId))), "Cannot accept from state OUTGOING_KNOCK"},
                {reason(a.dispatchCommand(new SendChatCommand(bId, "hi"))), "Must match before chatting"},
        };
        // This card's mode is venue, which makes a knock to it refuse as broadcast-only.
        a.dispatchCommand(new UpdateProfileCommand(new BeaconProfile(2, "7e7e7e", 1, "Bar", "x", null, null, null, "#38BDF8",
                "Pixel", -59, null, 1L, "venue", false)));
        a.dispatchCommand(new MuteCommand("c0ffee"));
        String[][] others = {
                {reason(a.dispatchCommand(new PairCommand("7e7e7e", null))), "Broadcast-only venue beacon"},
                {reason(a.dispatchCommand(new PairCommand("c0ffee", null))), "Peer is muted"},
        };
        for (String[][] group : new String[][][] {refusals, afterKnock, others}) {
            for (String[] pair : group) {
                assertEquals(pair[1], pair[0]);
            }
        }
        // match(b, a) makes b the knocker. Once matched, knocking again reports "Already
        // connected".
        match(b, a);
        assertEquals("Already connected", reason(b.dispatchCommand(new PairCommand(aId, null))));
    }

    private static String reason(CommandResult result) {
        // A refusal must also return no envelopes; the reason text is then compared by the caller.
        assertFalse(result.accepted);
        assertTrue(result.events.isEmpty());
        return result.reason;
    }

    @Test
    public void envelopesOutOfTurnOrUnreadableAreRefused() {
        EnvelopeProcessor a = open("a");
        EnvelopeProcessor b = open("b");
        String aId = state(a).selfId;
        String bId = state(b).selfId;
        EnvelopeProcessor c = open("c");
        c.dispatchCommand(new BroadcastProfileCommand(new ProfileData("@cy", null, null)));
        // c matches with a only, then sends to b what b never asked for.
        match(c, a);
        // Hand-built envelopes from c carrying c's real key: b never knocked c and is not matched
        // with it, so the accept, the reveal and the chat are each refused for b's peer state.
        Envelope accept = new Envelope("evt_accept", EnvelopeType.ACCEPT, state(c).selfId, bId, null, null,
                state(c).publicKey, null, null, 1505);
        assertEquals("Unexpected accept without outgoing knock", reason(b.dispatchCommand(new EnvelopeCommand(accept))));
        Envelope reveal = new Envelope("evt_reveal", EnvelopeType.REVEAL, state(c).selfId, bId, null, null,
                state(c).publicKey, null, "AAAA", 1505);
        assertEquals("Reveal ignored before match", reason(b.dispatchCommand(new EnvelopeCommand(reveal))));
        Envelope chat = new Envelope("evt_chat", EnvelopeType.CHAT, state(c).selfId, bId, null, null, null, null, "AAAA", 1505);
        assertEquals("Chat rejected: not matched with " + state(c).selfId, reason(b.dispatchCommand(new EnvelopeCommand(chat))));

        // a is matched with c, so these reach the payload. Forty zero bytes fail chat decryption,
        // a null payload is refused as missing, and the short reveal fails to decrypt.
        Envelope forged = new Envelope("evt_forged", EnvelopeType.CHAT, state(c).selfId, aId, null, null, null, null,
                Base64.getEncoder().encodeToString(new byte[40]), 1505);
        assertEquals("Chat decryption failed", reason(a.dispatchCommand(new EnvelopeCommand(forged))));
        Envelope empty = new Envelope("evt_empty", EnvelopeType.CHAT, state(c).selfId, aId, null, null, null, null, null, 1505);
        assertEquals("Missing encrypted chat payload", reason(a.dispatchCommand(new EnvelopeCommand(empty))));
        Envelope badReveal = new Envelope("evt_bad", EnvelopeType.REVEAL, state(c).selfId, aId, null, null, null, null,
                "AAAA", 1505);
        assertEquals("Failed to decrypt reveal", reason(a.dispatchCommand(new EnvelopeCommand(badReveal))));
    }

    @Test
    public void theStoreSkipsBadLinesAndRepeatedIds() throws Exception {
        File file = file("x");
        file.getParentFile().mkdirs();
        String good = "{\"seq\":7,\"id\":\"evt_1\",\"ts\":5,\"type\":\"PeerMuted\",\"data\":{\"peerId\":\"c0ffee\"}}";
        // Only two lines survive: seq 7 and seq 2. Blanks and non-JSON are skipped. The second
        // evt_1 (seq 9) is a repeat, and the Unknown type, the line without data and the sync with
        // an empty profile are all dropped.
        Files.write(file.toPath(), String.join("\n", "", "   ", "not json", good,
                "{\"seq\":9,\"id\":\"evt_1\",\"ts\":6,\"type\":\"PeerUnmuted\",\"data\":{\"peerId\":\"c0ffee\"}}",
                "{\"seq\":3,\"id\":\"evt_2\",\"ts\":6,\"type\":\"Unknown\",\"data\":{}}",
                "{\"seq\":4,\"id\":\"evt_3\",\"ts\":6,\"type\":\"PeerMuted\"}",
                "{\"seq\":5,\"id\":\"evt_4\",\"ts\":6,\"type\":\"PeerProfileSynced\",\"data\":{\"profileJson\":\"{}\"}}",
                "{\"seq\":2,\"id\":\"evt_5\",\"ts\":6,\"type\":\"ChatMarkedRead\",\"data\":{\"peerId\":\"c0ffee\"}}", "")
                .getBytes(StandardCharsets.UTF_8));
        EnvelopeStore store = new EnvelopeStore(file);
        assertEquals(2, store.events.size());
        // nextSequence is one past the highest kept seq, 7 + 1 = 8, not past the dropped 9. The
        // list keeps file order, not seq order.
        assertEquals(8L, store.nextSequence);
        assertTrue(store.events.get(0).event instanceof PeerMutedEvent);
        assertArrayEquals(new long[] {7, 2}, new long[] {store.events.get(0).sequence, store.events.get(1).sequence});

        EnvelopeProcessor processor = new EnvelopeProcessor(store, (event, state) -> Unit.INSTANCE);
        // The stored events are replayed into the new processor, so the mute is already in effect.
        assertTrue(state(processor).mutedPeers.contains("c0ffee"));
        // No device-name command is sent here, so the unmute is the only write and takes seq 8.
        processor.dispatchCommand(new UnmuteCommand("c0ffee"));
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(8L, new JSONObject(lines.get(lines.size() - 1)).getLong("seq"));
    }
}
