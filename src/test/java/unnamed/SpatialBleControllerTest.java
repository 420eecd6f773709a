/*
 * Drives the controller through Robolectric's Bluetooth, notification, service and media shadows
 * and checks its state, log and counters after each step. Peers are NearbyPhone instances with
 * their own stores in a temporary folder: the controller finds them by scan, syncs their cards by
 * GATT read and sends them envelopes by GATT write, while they answer by writing into the
 * controller's GATT server. Much of this completes asynchronously, so tests wait with await on
 * state or log before asserting, and match chains scan, knock, accept and reveal for the tests
 * that need a matched peer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;

import dev.nimble.spatial.ble.SpatialForegroundService;
import dev.nimble.spatial.media.NowPlayingListenerService;

import java.nio.charset.StandardCharsets;
import java.util.List;


import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class SpatialBleControllerTest extends ScreenTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Envelope only(CommandResult result) {
        // Fails with the command's own reason when it produced no event or more than one, so a
        // refused command shows why.
        assertEquals(result.reason, 1, result.events.size());
        return (Envelope) result.events.get(0);
    }

    private PeerRecord nearby(String id) {
        for (Object record : ui().peers) {
            // Searches the current state's peers by id; null means the peer is not listed.
            if (id.equals(((PeerRecord) record).peerId())) {
                return (PeerRecord) record;
            }
        }
        return null;
    }

    /** This phone and the peer meet: scan, card read, knock out, accept in, card reveal back. */
    private void match(NearbyPhone peer) throws Exception {
        // Our own card is set first, so the reveal sent later carries @al, which the matched test
        // checks on the peer's side.
        controller.eventLog.dispatchCommand(new BroadcastProfileCommand(new ProfileData("@al", null, null)));
        peer.scan(controller, -50);
        await("card synced", () -> session(controller.eventLog).beacons.containsKey(peer.id()));
        // The knock goes out with its note and lands in the peer's received list during the
        // connection its serve handles.
        controller.handleCommand(new PairCommand(peer.id(), "hi"));
        await("knock delivered", () -> !peer.received.isEmpty());
        // The peer accepts with a PingCommand aimed at our id and writes the single resulting
        // envelope into our mailbox; our reveal in reply becomes the peer's second received
        // envelope.
        peer.write(controller, only(peer.processor.dispatchCommand(new PingCommand(session(controller.eventLog).selfId))));
        await("reveal delivered", () -> peer.received.size() == 2);
    }

    @Test
    public void syncScanningAdvertisesAndScans() {
        ConnectionState state = ui();
        assertTrue(state.permissionsGranted);
        assertTrue(state.bluetoothEnabled);
        assertTrue(state.scanning);
        assertTrue(logged("Scanning for nearby spatial beacons"));
        assertEquals(StatusCodec.serviceUuid,
                shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).scanFilters().get(0).getServiceUuid().getUuid());

        BluetoothGattServer server = controller.advertiser.gattServer;
        BluetoothGattService service = server.getService(StatusCodec.serviceUuid);
        // The test reports the service as added itself before checking that exactly one
        // advertisement request was made.
        shadowOf(server).getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
        assertEquals(1, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
        SessionState self = session(controller.eventLog);
        // The counter is written as two hex digits, e.g. counter 10 gives NB1:<id>:0a.
        assertEquals(String.format("NB1:%s:%02x", self.selfId, self.counter), controller.advertiser.advertisedName.get());

        // A peer reads the card: the whole payload from offset 0, the rest from an offset.
        BluetoothDevice reader = adapter.getRemoteDevice("AA:BB:CC:00:00:09");
        byte[] payload = controller.advertiser.payload.get();
        // A read at offset 0 gets the whole payload, which decodes to our own id; the read at
        // offset 10 gets only the bytes from 10 on, payload.length - 10 of them.
        shadowOf(server).getGattServerCallback().onCharacteristicReadRequest(reader, 1, 0,
                service.getCharacteristic(StatusCodec.profileCharacteristicUuid));
        shadowOf(server).getGattServerCallback().onCharacteristicReadRequest(reader, 2, 10,
                service.getCharacteristic(StatusCodec.profileCharacteristicUuid));
        assertEquals(self.selfId, StatusCodec.decodeStatus(shadowOf(server).getResponses().get(0)).id);
        assertEquals(payload.length - 10, shadowOf(server).getResponses().get(1).length);
        // The two requests for one card count as a single card read, and payloadBytes equals one
        // payload's size.
        assertEquals(payload.length, ui().counters.payloadBytes);
        assertEquals(1, ui().counters.cardReads);

        // Building the controller also started the foreground service, with its default subtitle.
        Intent service1 = shadowOf(app).getNextStartedService();
        assertEquals(SpatialForegroundService.class.getName(), service1.getComponent().getClassName());
        assertEquals("Exploring spatial BLE nearby", service1.getStringExtra("subtitle"));
    }

    @Test
    public void scannedPeersAreRankedBySignalAndTheirCardsSynced() throws Exception {
        NearbyPhone far = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:01", "Far", "Here", new ProfileData(null, null, null));
        NearbyPhone near = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:02", "Near", "Here", new ProfileData(null, null, null));
        // far at -90 is scanned first, yet near at -45 leads the list, so order comes from signal,
        // not arrival.
        far.scan(controller, -90);
        near.scan(controller, -45);
        await("both cards synced", () -> nearby(far.id()) != null && nearby(near.id()) != null
                && nearby(far.id()).profile != null && nearby(near.id()).profile != null);
        List<?> peers = ui().peers;
        assertEquals(near.id(), ((PeerRecord) peers.get(0)).peerId());
        assertEquals(ProximityInfo.IMMEDIATE, nearby(near.id()).proximity);
        assertEquals(ProximityInfo.FAR, nearby(far.id()).proximity);
        assertEquals("Near", nearby(near.id()).displayName());
        // The beacon stored for near equals, field for field, the card its serve built.
        assertEquals(near.card(), session(controller.eventLog).beacons.get(near.id()));
        assertTrue(logged("Synced \ud83c\udfb8 Near"));
        Counter counters = ui().counters;
        // At least one scan, read and successful read per phone; more are allowed.
        assertTrue(counters.scans >= 2 && counters.reads >= 2 && counters.readsOk >= 2);

        // A second reading is smoothed: a quarter of the new value.
        near.scan(controller, -65);
        // Three quarters of the old reading plus a quarter of the new: 0.75 × -45 + 0.25 × -65 =
        // -50.
        await("smoothed", () -> nearby(near.id()).smoothedRssi == -50.0);

        // One read runs and 32 wait; a peer seen past a full queue is not left syncing.
        for (int i = 0; i < 34; i++) {
            BluetoothDevice crowd = adapter.getRemoteDevice(String.format("AA:BB:CC:00:01:%02X", i));
            // A null scan record carries no NB1 name, so each of these devices is known by
            // address; i runs 0 to 33, and index 33 is 21 in hex.
            controller.mailbox.scanCallback.onScanResult(1, new ScanResult(crowd, null, -70, 0L));
        }
        // Device 0 takes the running read and devices 1 to 32 fill the 32 waiting places, so
        // device 33 finds the queue full and is neither marked syncing nor queued.
        assertFalse(controller.mailbox.discovered.get("AA:BB:CC:00:01:21").syncing);
        assertFalse(controller.mailbox.pending.contains("AA:BB:CC:00:01:21"));
    }

    @Test
    public void aPeerUnseenFor45SecondsDropsOut() throws Exception {
        NearbyPhone gone = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:03", "Gone", "Here", new ProfileData(null, null, null));
        NearbyPhone here = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:04", "Here", "Here", new ProfileData(null, null, null));
        gone.scan(controller, -60);
        await("listed", () -> nearby(gone.id()) != null && nearby(gone.id()).profile != null);
        PeerRecord record = controller.mailbox.discovered.get(gone.id());
        // copy keeps every field but sets the last-seen time 45001 ms back, one millisecond past
        // 45 seconds, with the two flags after it false and the last field null.
        controller.mailbox.discovered.put(gone.id(), record.copy(record.key, record.address, record.profile, record.handle,
                record.advertisedRevision, record.syncedRevision, record.rssi, record.smoothedRssi, record.distance,
                record.proximity, record.firstSeen, System.currentTimeMillis() - 45001, record.lastSynced, false, false,
                null));
        // Scanning a second phone gives the controller new input; the test then waits until the
        // stale peer is gone and the new one is listed.
        here.scan(controller, -60);
        await("gone dropped", () -> nearby(gone.id()) == null && nearby(here.id()) != null);
    }

    @Test
    public void aKnockGoesOutAsAGattWriteOfTheEnvelope() throws Exception {
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:05", "Bo", "Here", new ProfileData("@bo", null, null));
        peer.scan(controller, -50);
        await("card synced", () -> session(controller.eventLog).beacons.containsKey(peer.id()));
        // The note is sent trimmed: "  hi there " arrives as "hi there".
        controller.handleCommand(new PairCommand(peer.id(), "  hi there "));
        await("knock delivered", () -> !peer.received.isEmpty());
        Envelope knock = peer.received.get(0);
        assertEquals(EnvelopeType.KNOCK, knock.type);
        assertEquals(session(controller.eventLog).selfId, knock.sender);
        assertEquals("hi there", knock.note);
        // The knock is applied to the peer's own store, where it shows as an incoming knock from
        // us.
        assertEquals(PeerState.INCOMING_KNOCK, session(peer.processor).peers.get(knock.sender).state);
        await("counted", () -> ui().counters.writesOk == 1);
        assertEquals(1, ui().counters.writes);
        assertTrue(logged("Delivered knock to " + peer.id()));
    }

    @Test
    public void anEnvelopeWrittenToTheMailboxBecomesEventsRepliesAndANotification() throws Exception {
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:06", "Bo", "Here", new ProfileData("@bo", "Plays bass", null));
        match(peer);
        SessionState self = session(controller.eventLog);
        // After match each side holds the other's card: we hold the one Bo broadcast, and Bo holds
        // our @al.
        assertEquals(PeerState.MATCHED, self.peers.get(peer.id()).state);
        assertEquals(new ProfileData("@bo", "Plays bass", null), self.peers.get(peer.id()).sharedCard);
        assertEquals(EnvelopeType.REVEAL, peer.received.get(1).type);
        assertEquals(new ProfileData("@al", null, null), session(peer.processor).peers.get(self.selfId).sharedCard);
        // Only the accept the peer wrote came in through our mailbox, so one envelope was
        // received.
        assertEquals(1, ui().counters.envelopesReceived);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The first notification is the match alert, on the social alerts channel.
        Notification connected = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("\u2728 Connected with Bo", connected.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("spatial_social_alerts", connected.getChannelId());

        // While the screen is in front, a chat from the peer is stored but raises no notification.
        BuildConfig.IN_FOREGROUND = true;
        // The chat is the single event of the peer's SendChatCommand, written into our mailbox
        // like any other envelope.
        peer.write(controller, (Envelope) peer.processor.dispatchCommand(new SendChatCommand(self.selfId, "hello")).events.get(0));
        assertEquals(1, session(controller.eventLog).peers.get(peer.id()).unreadCount);
        // The unread count rises to 1 while the notification count stays at 1, the match alert
        // alone.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aChatGoesOutEncryptedAndIsMarkedDelivered() throws Exception {
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:07", "Bo", "Here", new ProfileData("@bo", null, null));
        match(peer);
        controller.handleCommand(new ChatMessageCommand(peer.id(), "See you at the stage"));
        // The chat is the third envelope the peer receives, after the knock and the reveal.
        await("chat delivered", () -> peer.received.size() == 3);
        PeerProfile mine = session(peer.processor).peers.get(session(controller.eventLog).selfId);
        assertEquals("See you at the stage", mine.messages.get(0).text);
        // The peer reads the text back from its own store, yet the envelope as sent does not carry
        // that word in plain form.
        assertFalse(peer.received.get(2).encryptedPayload.contains("stage"));
        // Our first message to the peer must reach DELIVERED; the test waits because that is
        // recorded after the write.
        await("delivery recorded", () -> session(controller.eventLog).peers.get(peer.id()).messages.get(0).deliveryStatus
                == DeliveryState.DELIVERED);
    }

    @Test
    public void sendsOutOfRangeOrOver512BytesAreRetriedOnceThenRefused() throws Exception {
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:08", "Bo", "Here", new ProfileData(null, null, null));
        // Profile fields of 40, 120 and 160 characters: 100 + 20 and 100 + 60.
        String longText = "x".repeat(100);
        controller.eventLog.dispatchCommand(new BroadcastProfileCommand(new ProfileData(longText.substring(0, 40),
                longText + longText.substring(0, 20), longText + longText.substring(0, 60))));
        peer.scan(controller, -50);
        await("card synced", () -> session(controller.eventLog).beacons.containsKey(peer.id()));
        // The peer knocks on us first, so there is an incoming knock for the PingCommand below to
        // accept.
        peer.write(controller, (Envelope) peer.processor.dispatchCommand(new PairCommand(session(controller.eventLog).selfId, null))
                .events.get(0));
        // With the large profile set above, the accept comes out too large; 0c0c0c is an id no
        // scan has reported, so it is out of range.
        controller.handleCommand(new PingCommand(peer.id()));
        controller.handleCommand(new PairCommand("0c0c0c", null));
        // Each send fails once and is logged as retried, by which time the write count has reached
        // 2.
        await("both refused twice", () -> ui().counters.writes == 2 && logged("Retrying accept")
                && logged("Retrying knock to 0c0c0c"));
        // Counts failures over the whole log: exactly two too-large lines and two out-of-range
        // lines mean each send was tried twice and then given up.
        await("second tries", () -> {
            int tooLarge = 0;
            int outOfRange = 0;
            for (Object entry : ui().log) {
                String message = ((LogEntry) entry).message;
                tooLarge += message.startsWith("Envelope too large") ? 1 : 0;
                outOfRange += message.equals("Cannot send knock: peer 0c0c0c not currently in BLE range") ? 1 : 0;
            }
            return tooLarge == 2 && outOfRange == 2;
        });
        // Nothing went out: no successful write, and nothing arrived at the peer.
        assertEquals(0, ui().counters.writesOk);
        assertTrue(peer.received.isEmpty());
    }

    @Test
    public void theForegroundServiceShowsItsNotificationAndStopEndsBroadcasting() {
        Intent start = new Intent(app, SpatialForegroundService.class).putExtra("subtitle", "\ud83c\udfb5 Song \u2014 Band");
        ServiceController<SpatialForegroundService> service = Robolectric.buildService(SpatialForegroundService.class, start)
                .create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The id, title and ongoing flag are fixed; the subtitle extra becomes the notification
        // text.
        assertEquals(1001, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("Sociable \u00b7 Live Nearby", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("\ud83c\udfb5 Song \u2014 Band", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Stop", notification.actions[0].title.toString());

        // The Stop action's pending intent is unwrapped to the intent it would send, which is then
        // delivered to onStartCommand directly.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // 2 is START_NOT_STICKY, so the system would not restart the stopped service.
        assertEquals(2, service.get().onStartCommand(stop, 0, 2));
        assertFalse(controller.advertising);
        assertNull(controller.advertiser.gattServer);
        assertFalse(ui().advertising);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Later radio syncs leave advertising off.
        controller.syncScanning();
        // The stop holds: a later syncScanning does not bring the GATT server back.
        assertNull(controller.advertiser.gattServer);
    }

    @Test
    public void aPlayingMediaSessionBecomesTheTrackOnTheCard() throws Exception {
        MediaController player = new MediaSession(app, "player").getController();
        // The package name is what makes the track's app come out as Spotify below.
        shadowOf(player).setPackageName("com.spotify.music");
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1.0F).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        NowPlayingListenerService listener = Robolectric.setupService(NowPlayingListenerService.class);
        // On connect the listener reads the sessions the session manager reports and publishes the
        // playing one.
        listener.onListenerConnected();
        assertTrue(NowPlayingRepository.listenerConnected.getValue());
        NowPlaying track = NowPlayingRepository.nowPlaying.getValue();
        assertEquals("Song", track.title);
        assertEquals("Band", track.artist);
        assertEquals("Spotify", track.app);
        assertTrue(track.isPlaying);

        // The track reaches the advertised card asynchronously, so the test waits until the
        // decoded payload carries it.
        await("track on the card", () -> track.equals(StatusCodec.decodeStatus(controller.advertiser.payload.get()).nowPlaying));
        assertEquals(track, ui().nowPlaying);
        // Publishing the track appended a NowPlayingEvent as the session's latest event.
        assertTrue(session(controller.eventLog).events.get(session(controller.eventLog).events.size() - 1).event
                instanceof NowPlayingEvent);

        // Paused sessions still count, as not playing; none left clears the track.
        shadowOf(player).executeOnPlaybackStateChanged(
                new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0L, 1.0F).build());
        // Idling the main looper delivers the playback-state callback before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NowPlayingRepository.nowPlaying.getValue().isPlaying);
        listener.onListenerDisconnected();
        // Disconnecting the listener clears both the track and the connected flag.
        assertNull(NowPlayingRepository.nowPlaying.getValue());
        assertFalse(NowPlayingRepository.listenerConnected.getValue());
    }

    @Test
    public void clearingTheEventStoreStartsAFreshIdentity() throws Exception {
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:0A", "Bo", "Here", new ProfileData(null, null, null));
        peer.scan(controller, -50);
        await("listed and synced", () -> nearby(peer.id()) != null && session(controller.eventLog).beacons.containsKey(peer.id()));
        String oldId = session(controller.eventLog).selfId;
        // The new identity and fresh session are visible right after the call, while the screen
        // state follows later and is awaited below.
        controller.clearEventStore();
        SessionState fresh = session(controller.eventLog);
        assertNotEquals(oldId, fresh.selfId);
        assertEquals(2, fresh.events.size());
        assertTrue(logged("Cleared Event Store and generated fresh identity"));
        // Advertising is restarted under the new id.
        assertTrue(controller.advertiser.advertisedName.get().startsWith("NB1:" + fresh.selfId + ":"));
        await("peers cleared", () -> ui().peers.isEmpty() && ui().events.size() == 2);
        // The discovered map is emptied too, so a peer seen before the clear must be scanned again
        // to come back.
        assertTrue(controller.mailbox.discovered.isEmpty());
    }

    @Test
    public void theMailboxTakesLongWritesAndLogsWhatItCannotUse() throws Exception {
        BluetoothGattServer server = controller.advertiser.gattServer;
        BluetoothGattService service = server.getService(StatusCodec.serviceUuid);
        BluetoothGattCharacteristic mailbox = service.getCharacteristic(StatusCodec.eventCharacteristicUuid);
        NearbyPhone peer = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:00:0B", "Bo", "Here", new ProfileData(null, null, null));
        String self = session(controller.eventLog).selfId;

        // A write split into prepared parts counts once it is executed.
        Envelope knock = only(peer.processor.dispatchCommand(new PairCommand(self, "hello")));
        // The knock is serialised by hand, with only the required keys plus pub.
        byte[] bytes = new JSONObject().put("v", 2).put("eid", knock.eventId).put("type", "knock").put("from", peer.id())
                .put("to", self).put("pub", knock.publicKey).put("ts", knock.timestamp).toString()
                .getBytes(StandardCharsets.UTF_8);
        // For 180 bytes half is 90: part one is bytes 0 to 89 at offset 0, part two bytes 90 to
        // 179 at offset 90.
        int half = bytes.length / 2;
        shadowOf(server).notifyOnCharacteristicWriteRequest(peer.device, 1, mailbox, true, true, 0,
                java.util.Arrays.copyOf(bytes, half));
        shadowOf(server).notifyOnCharacteristicWriteRequest(peer.device, 2, mailbox, true, true, half,
                java.util.Arrays.copyOfRange(bytes, half, bytes.length));
        // Prepared parts are only buffered, so nothing reaches the store before the execute.
        assertNull(session(controller.eventLog).peers.get(peer.id()));
        // Executing with true joins the parts and applies the knock.
        shadowOf(server).getGattServerCallback().onExecuteWrite(peer.device, 3, true);
        assertEquals(PeerState.INCOMING_KNOCK, session(controller.eventLog).peers.get(peer.id()).state);

        shadowOf(server).notifyOnCharacteristicWriteRequest(peer.device, 4, mailbox, false, true, 0,
                "not json".getBytes(StandardCharsets.UTF_8));
        // Bytes that are not JSON are logged with the sender's address.
        assertTrue(logged("Unreadable envelope from AA:BB:CC:00:00:0B"));
        // A well-formed knock to another id is read but ignored, with the reason logged.
        peer.write(controller, only(peer.processor.dispatchCommand(new PairCommand("0c0c0c", null))));
        assertTrue(logged("Ignored " + peer.id() + ": Envelope addressed to 0c0c0c, not " + self));
        // Two of the three mailbox writes above count as received envelopes.
        assertEquals(2, ui().counters.envelopesReceived);

        shadowOf(server).getGattServerCallback().onCharacteristicReadRequest(peer.device, 5,
                controller.advertiser.payload.get().length + 1, service.getCharacteristic(StatusCodec.profileCharacteristicUuid));
        assertNull(shadowOf(server).getResponses().get(shadowOf(server).getResponses().size() - 1));
    }

    @Test
    public void theRadioStopsWithoutPermissionOrBluetooth() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        controller.syncScanning();
        assertFalse(ui().permissionsGranted);
        assertFalse(ui().scanning);
        assertNull(controller.advertiser.gattServer);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());
        assertTrue(logged("Stopped scanning"));
        assertEquals(SpatialForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter).setEnabled(false);
        controller.syncScanning();
        assertTrue(ui().permissionsGranted);
        assertFalse(ui().bluetoothEnabled);
        assertFalse(ui().scanning);
    }
}
