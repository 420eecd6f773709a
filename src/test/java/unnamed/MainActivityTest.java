/*
 * Runs MainActivity under Robolectric, using app, adapter, controller and the tap, find, texts and
 * await helpers inherited from ScreenTestBase, with telemetry pointed at a fresh local receiver
 * for each test. Each test launches the activity and completes the radio's side of startup. It
 * then acts only through views: tapping labels, typing into sheet fields, and checking the
 * session, the stored event file, started intents and services. Simulated nearby phones, each with
 * its own processor and folder, scan in, write envelopes into the controller and collect what it
 * sends back. This runs the knock, accept, decline and chat exchange over the mocked radio.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServer;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import dev.nimble.spatial.MainActivity;
import dev.nimble.spatial.ble.SpatialForegroundService;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The app as a person uses it: MainActivity started by Robolectric, each job run by tapping the view that shows it. */
public class MainActivityTest extends ScreenTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TelemetryReceiver telemetry;
    private ActivityController<MainActivity> started;
    private MainActivity activity;

    @Before
    public void pointTelemetryHere() throws Exception {
        telemetry = new TelemetryReceiver();
        // Set before each launch and cleared after each test, so every test talks to its own
        // receiver.
        System.setProperty("sociable.telemetry.url", telemetry.url());
    }

    @After
    public void closeTelemetry() {
        telemetry.close();
        System.clearProperty("sociable.telemetry.url");
    }

    /** Starts the activity; the radio's part: the system reports the GATT service added, and advertising starts. */
    private View launch() {
        // setup() takes the activity through create, start and resume.
        started = Robolectric.buildActivity(MainActivity.class).setup();
        activity = started.get();
        BluetoothGattServer server = controller.advertiser.gattServer;
        // Only reported when a GATT server was opened.
        if (server != null) {
            shadowOf(server).getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, server.getService(StatusCodec.serviceUuid));
        }
        return screen();
    }

    private View screen() {
        // Idling the main looper first flushes pending posts and recomposition, so callers can
        // read the screen right after any action.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The open bottom sheet: the host's last view, over the screen. */
    private View sheet() {
        ViewGroup host = (ViewGroup) screen();
        // Relies on the sheet being the host's last child.
        return host.getChildAt(host.getChildCount() - 1);
    }

    private void type(String hint, String text) {
        ((EditText) first(sheet(), view -> view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))))
                .setText(text);
        screen();
    }

    private void tapAndIdle(View root, String text) {
        tap(root, text);
        screen();
    }

    private SessionState self() {
        return session(controller.eventLog);
    }

    private List<String> storedTypes() throws Exception {
        List<String> types = new java.util.ArrayList<>();
        // Every line, including any blank one, is parsed as JSON, so the file is expected to hold
        // no blank lines.
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "spatial_events.jsonl").toPath())) {
            types.add(new JSONObject(line).getString("type"));
        }
        return types;
    }

    private PeerState stateOf(NearbyPhone phone) {
        PeerProfile peer = (PeerProfile) self().peers.get(phone.id());
        // A phone with no peer entry counts as NONE.
        return peer == null ? PeerState.NONE : peer.state;
    }

    /** A phone in range whose card has been read; its status line is what its card shows. */
    private NearbyPhone inRange(String name, String status) throws Exception {
        // The address ends in the name's length, so a three-letter name gives ...:03 and a
        // two-letter name ...:02.
        NearbyPhone phone = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:02:0" + name.length(), name, status,
                new ProfileData("@" + name.toLowerCase(), null, null));
        phone.scan(controller, -48);
        // Waits until the controller has read the card and the session holds it as a beacon.
        await("card read", () -> self().beacons.containsKey(phone.id()));
        return phone;
    }

    /** The phone said hi to us through our mailbox. */
    private void knocks(NearbyPhone phone, String note) throws Exception {
        // The phone's own processor builds the knock, and writing it to the controller stands in
        // for a remote write.
        phone.write(controller, (Envelope) phone.processor.dispatchCommand(new PairCommand(self().selfId, note)).events.get(0));
        await("knock received", () -> stateOf(phone) == PeerState.INCOMING_KNOCK);
    }

    @Test
    public void thePermissionPromptAsksForThemAndTheAnswerResyncsTheRadio() {
        // All three Bluetooth permissions are denied so the prompt shows. The request made by the
        // tap adds notifications, four permissions in all.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        tapAndIdle(launch(), "Grant permissions");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.requestedPermissions));
        assertFalse(ui().scanning);

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The test delivers the result itself with four grants; the radio must resync and start
        // scanning, and the prompt must disappear.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0, 0, 0});
        assertTrue(ui().scanning);
        assertNull(find(screen(), "Grant permissions"));
    }

    @Test
    public void theBluetoothPromptAsksToTurnItOnAndTheAnswerResyncsTheRadio() {
        shadowOf(adapter).setEnabled(false);
        tapAndIdle(launch(), "Turn on Bluetooth");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // With the adapter off, the prompt starts the system enable request for a result.
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", request.intent.getAction());

        shadowOf(adapter).setEnabled(true);
        // The adapter is switched on before RESULT_OK arrives, so the resync sees Bluetooth
        // enabled.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(ui().bluetoothEnabled);
        assertNull(find(screen(), "Turn on Bluetooth"));
    }

    @Test
    public void theBroadcastSwitchStopsAndRestartsAdvertisingAndItsService() {
        View screen = launch();
        assertEquals(SpatialForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The switch is the second child of the row that holds the label.
        CompoundButton broadcast = (CompoundButton) ((ViewGroup) find(screen, "Broadcast my card").getParent()).getChildAt(1);
        assertTrue(broadcast.isChecked());

        broadcast.performClick();
        assertFalse(controller.advertiser.enabled);
        assertEquals(SpatialForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Cleared so the null check below shows that pause and resume start no service while
        // broadcast is off.
        shadowOf(app).clearStartedServices();
        started.pause().resume();
        assertFalse(controller.advertiser.enabled);
        assertNull(shadowOf(app).getNextStartedService());
        // Found again on the screen as it is after resume.
        broadcast = (CompoundButton) ((ViewGroup) find(screen(), "Broadcast my card").getParent()).getChildAt(1);
        assertFalse(broadcast.isChecked());

        broadcast = (CompoundButton) ((ViewGroup) find(screen(), "Broadcast my card").getParent()).getChildAt(1);
        broadcast.performClick();
        assertTrue(controller.advertiser.enabled);
        assertEquals(SpatialForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void savingTheCardWritesItsEventsAndAdvertisesIt() throws Exception {
        tapAndIdle(launch(), "Edit card");
        type("Display name", "");
        // An empty display name disables saving.
        assertFalse(find(sheet(), "Save & Broadcast").isEnabled());
        type("Display name", "Ada L.");
        type("Name on your card", "@ada");
        tapAndIdle(sheet(), "Save & Broadcast");

        List<String> types = storedTypes();
        // Saving writes BeaconUpdated, then PrivateRevealUpdated. The advertised payload decodes
        // to the new name.
        assertEquals(Arrays.asList("BeaconUpdated", "PrivateRevealUpdated"), types.subList(types.size() - 2, types.size()));
        assertEquals("@ada", self().revealProfile.handle);
        assertEquals("Ada L.", StatusCodec.decodeStatus(controller.advertiser.payload.get()).name);
        assertNotNull(find(screen(), "\u26a1 Ada L."));
    }

    @Test
    public void rotatingTheIdentityLogsTheNewId() {
        tapAndIdle(launch(), "Edit card");
        String old = self().selfId;
        tapAndIdle(sheet(), "New identity");
        String fresh = self().selfId;
        assertNotEquals(old, fresh);
        // Both the log line and the advertised name carry the new id; the name starts with "NB1:",
        // the id and a colon.
        assertTrue(logged("Rotated ephemeral ID & P-256 keypair -> " + fresh));
        assertTrue(controller.advertiser.advertisedName.get().startsWith("NB1:" + fresh + ":"));
    }

    @Test
    public void sayingHiWithANoteSendsTheKnockOverGatt() throws Exception {
        launch();
        NearbyPhone ada = inRange("Ada", "Coffee by the window");
        // Tapping the phone's status text opens its sheet.
        tapAndIdle(screen(), "Coffee by the window");
        type("Say something nice", "Love your moves");
        tapAndIdle(sheet(), "\ud83d\udc4b Say hi");

        // The knock reaches the phone through the radio after the tap returns, so the test waits
        // for it.
        await("knock delivered", () -> !ada.received.isEmpty());
        assertEquals(EnvelopeType.KNOCK, ada.received.get(0).type);
        assertEquals("Love your moves", ada.received.get(0).note);
        assertEquals(PeerState.OUTGOING_KNOCK, stateOf(ada));
        assertTrue(storedTypes().contains("KnockSent"));
    }

    @Test
    public void sayingHiBackMatchesAndSendsTheAccept() throws Exception {
        launch();
        NearbyPhone bo = inRange("Bo", "Dancing");
        knocks(bo, "hey");
        tapAndIdle(screen(), "Dancing");
        tapAndIdle(sheet(), "\ud83d\udc4b Say hi back");

        // The peer is already MATCHED once the tap is idled; only the accept's delivery is
        // awaited.
        assertEquals(PeerState.MATCHED, stateOf(bo));
        await("accept delivered", () -> !bo.received.isEmpty());
        assertEquals(EnvelopeType.ACCEPT, bo.received.get(0).type);
    }

    @Test
    public void notNowDeclinesTheKnockAndTellsThePeer() throws Exception {
        launch();
        NearbyPhone bo = inRange("Bo", "Dancing");
        knocks(bo, "hey");
        tapAndIdle(screen(), "Dancing");
        tapAndIdle(sheet(), "Not now");

        // The same peer state is checked on both sides: ours after declining, and the phone's
        // after it has processed the DECLINE.
        assertEquals(PeerState.values()[4], stateOf(bo));
        assertTrue(storedTypes().contains("KnockDeclined"));
        await("decline delivered", () -> !bo.received.isEmpty());
        assertEquals(EnvelopeType.DECLINE, bo.received.get(0).type);
        assertEquals(PeerState.values()[4], bo.session().peers.get(self().selfId).state);
    }

    @Test
    public void mutingAPeerFromItsSheetAndUnmutingItFromTheScreen() throws Exception {
        launch();
        NearbyPhone bo = inRange("Bo", "Dancing");
        tapAndIdle(screen(), "Dancing");
        // The sheet's Forget button mutes the peer, and the muted row's Unmute label, built from
        // the peer id, undoes it.
        tapAndIdle(sheet(), "Forget");
        assertTrue(self().mutedPeers.contains(bo.id()));

        tapAndIdle(screen(), "\ud83d\udd07 " + bo.id() + " \u00b7 Unmute");
        assertFalse(self().mutedPeers.contains(bo.id()));
        List<String> types = storedTypes();
        assertEquals(Arrays.asList("PeerMuted", "PeerUnmuted"), types.subList(types.size() - 2, types.size()));
    }

    @Test
    public void aChatGoesToTheMatchedPeerEncrypted() throws Exception {
        launch();
        NearbyPhone ada = inRange("Ada", "Coffee by the window");
        knocks(ada, "hey");
        // The accept goes straight to the controller, not through the sheet; the phone's first
        // received envelope is that accept.
        controller.handleCommand(new PingCommand(ada.id()));
        await("accept delivered", () -> ada.received.size() == 1);
        tapAndIdle(screen(), "Coffee by the window");
        type("Message Ada", "On my way");
        tapAndIdle(sheet(), "Send");

        // The chat is the phone's second envelope. Its payload hides the text, yet the phone's
        // processor reads the typed words from it.
        await("chat delivered", () -> ada.received.size() == 2);
        Envelope chat = ada.received.get(1);
        assertEquals(EnvelopeType.CHAT, chat.type);
        assertFalse(chat.encryptedPayload.contains("On my way"));
        PeerProfile us = (PeerProfile) ada.session().peers.get(self().selfId);
        assertEquals("On my way", ((ChatMessage) us.messages().get(0)).text);
    }

    @Test
    public void openingAPeerWithAnUnreadChatMarksItRead() throws Exception {
        launch();
        NearbyPhone ada = inRange("Ada", "Coffee by the window");
        knocks(ada, "hey");
        controller.handleCommand(new PingCommand(ada.id()));
        await("accept delivered", () -> ada.received.size() == 1);
        ada.write(controller, (Envelope) ada.processor.dispatchCommand(new ChatMessageCommand(self().selfId, "Table by the window?")).events.get(0));
        // The phone's chat raises our unread count to 1; opening the sheet must clear it and store
        // ChatMarkedRead.
        await("chat received", () -> ((PeerProfile) self().peers.get(ada.id())).unreadCount == 1);

        tapAndIdle(screen(), "Coffee by the window");
        await("read", () -> ((PeerProfile) self().peers.get(ada.id())).unreadCount == 0);
        assertNotNull(find(sheet(), "Table by the window?"));
        assertTrue(storedTypes().contains("ChatMarkedRead"));
    }

    @Test
    public void theInspectorClearsTheRadioLogAndTheEventStore() throws Exception {
        tapAndIdle(launch(), "Inspector");
        List<String> shown = texts(sheet(), new java.util.ArrayList<>());
        // Each counter label is followed directly by its value in text order.
        assertEquals(String.valueOf(ui().counters.scans), shown.get(shown.indexOf("SCANS") + 1));
        LogEntry line = (LogEntry) ui().log.get(0);
        assertTrue(shown.contains(new SimpleDateFormat("HH:mm:ss", Locale.US).format(line.timestamp) + " [" + line.level.name() + "] " + line.message));
        tapAndIdle(sheet(), "Clear log");
        assertTrue(ui().log.isEmpty());

        String old = self().selfId;
        // The tab label embeds the live event count, so it is built from the same list.
        tapAndIdle(sheet(), "Event Store (" + ui().events.size() + ")");
        assertTrue(texts(sheet(), new java.util.ArrayList<>()).contains("Identity -> " + old));
        tapAndIdle(sheet(), "Clear events");
        assertNotEquals(old, self().selfId);
        // After clearing, the file holds only the new identity's two startup lines.
        assertEquals(Arrays.asList("IdentityInitialized", "BeaconUpdated"), storedTypes());
    }

    @Test
    public void aPeersLinkAndTrackOpenInAnotherApp() throws Exception {
        launch();
        NearbyPhone ada = new NearbyPhone(adapter, folder.getRoot(), "AA:BB:CC:00:02:09", "Ada", "Coffee by the window",
                new ProfileData(null, null, null));
        // Link and track are set before the scan so that the phone's card carries them.
        ada.link = new StatusLink("https://example.org/menu", "Menu");
        ada.nowPlaying = new NowPlaying("Windowlicker", "Aphex Twin", "Spotify", true);
        ada.scan(controller, -48);
        await("card read", () -> self().beacons.containsKey(ada.id()));

        tapAndIdle(screen(), "Menu");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/menu", link.getDataString());

        tapAndIdle(screen(), "Windowlicker");
        // With an artist and an app, the search URI joins title and artist with an encoded space.
        assertEquals("spotify:search:Windowlicker%20Aphex%20Twin", shadowOf(activity).getNextStartedActivity().getDataString());

        // A track with no artist or app is searched by its title alone.
        MainActivity.onOpenNowPlaying(activity, new NowPlaying(" Solo ", null, null, true));
        // The padded title is trimmed, giving q=Solo.
        assertEquals("https://music.youtube.com/search?q=Solo", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theNotificationAccessButtonOpensItsSettings() {
        tapAndIdle(launch(), "Edit card");
        tapAndIdle(sheet(), "Allow notification access");
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theDebugReceiverRunsACommandSentAsABroadcast() {
        launch();
        String old = self().selfId;
        // An unknown command name leaves the identity unchanged; onRotateIdentity, sent the same
        // way, rotates it.
        app.sendBroadcast(new Intent("com.strangerfeed.sociable.DEBUG_CMD").putExtra("cmd", "onNoSuchCommand"));
        // Idling delivers the broadcast before the check.
        screen();
        assertEquals(old, self().selfId);
        app.sendBroadcast(new Intent("com.strangerfeed.sociable.DEBUG_CMD").putExtra("cmd", "onRotateIdentity"));
        screen();
        assertNotEquals(old, self().selfId);
    }
}
