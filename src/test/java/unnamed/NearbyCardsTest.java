package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
public class NearbyCardsTest {
    private BluetoothAdapter adapter;
    private SpatialBleController controller;
    private final List<Object> calls = new ArrayList<>();
    private final Func1 onSayHi = value -> record("hi", value);
    private final Func1 onWaveBack = value -> record("wave", value);
    private final Func1 onOpenLink = value -> record("link", value);
    private final Func1 onOpenTrack = value -> record("track", value);
    private final Func1 onOpenPeer = value -> record("open", value);

    private Object record(String what, Object value) {
        calls.add(what);
        calls.add(value);
        return UnitValue.INSTANCE;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        controller = BuildConfig.FACTORY.create(app);
    }

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(controller.scope, null);
        BuildConfig.INSTANCE.controller = null;
    }

    private ConnectionState ui() {
        return (ConnectionState) controller.state.getValue();
    }

    /** A phone nearby: the controller scans its beacon at rssi and reads its card over GATT. */
    private void peer(String address, String id, String name, String status, StatusLink link, int rssi) {
        BeaconProfile card = new BeaconProfile(2, id, 1, name, "\ud83c\udfb8", status, link, null, "#38BDF8", "Pixel", -59,
                null, 1700000000L, "social", true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(StatusCodec.serviceUuid, 0);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(StatusCodec.profileCharacteristicUuid, 2, 1);
            characteristic.setValue(StatusCodec.encodeStatus(card));
            service.addCharacteristic(characteristic);
            service.addCharacteristic(new BluetoothGattCharacteristic(StatusCodec.eventCharacteristicUuid, 8, 16));
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(service);
            shadow.notifyConnection(address);
            shadow.readIncomingCharacteristic(characteristic);
        });
        byte[] beacon = ("NB1:" + id + ":01").getBytes(StandardCharsets.UTF_8);
        byte[] advert = new byte[beacon.length + 2];
        advert[0] = (byte) (beacon.length + 1);
        advert[1] = 0x09;
        System.arraycopy(beacon, 0, advert, 2, beacon.length);
        controller.mailbox.scanCallback.onScanResult(1, new ScanResult(device, ScanRecord.parseFromBytes(advert), rssi, 0L));
    }

    /** Ada close by, with a status and a link, and Bo further away; the controller's state once both cards are read. */
    private ConnectionState twoPeers() throws InterruptedException {
        peer("AA:BB:CC:00:00:11", "a1b2c3", "Ada", "Coffee by the window", new StatusLink("https://example.org/menu", "Menu"), -45);
        peer("AA:BB:CC:00:00:12", "d4e5f6", "Bo", "Dancing", null, -80);
        for (long end = System.currentTimeMillis() + 20000; !synced(ui().peers); Thread.sleep(5)) {
            assertTrue("timed out waiting for both cards", System.currentTimeMillis() < end);
        }
        return ui();
    }

    private static boolean synced(List<?> peers) {
        return peers.size() == 2 && ((PeerRecord) peers.get(0)).profile != null && ((PeerRecord) peers.get(1)).profile != null;
    }

    private static ComposeHostView compose(EventCallback content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ComposableLambdaHolder(1, true, content));
        activity.setContentView(host);
        return host;
    }

    /** The texts on screen in order (a button's text included). */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the nearest view around the text that takes taps. */
    private static void tap(View host, String text) {
        View view = find(host, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void theNearbyListShowsTheControllersPeersAndHandsTheirActionsThePeer() throws Exception {
        ConnectionState state = twoPeers();
        PeerRecord ada = (PeerRecord) state.peers.get(0);
        ComposeHostView host = compose((composer, changed) -> {
            BleCardsKt.peerCards(state.peers, state.scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer,
                    nc0.a, (UiComposer) composer, 0);
            return UnitValue.INSTANCE;
        });

        List<String> shown = texts(host, new ArrayList<>());
        assertEquals("Ada", shown.get(1));
        assertTrue(shown.indexOf("Bo") > shown.indexOf("Coffee by the window"));
        assertTrue(shown.containsAll(List.of("Right here", "Nearby", "Dancing", "Menu", "https://example.org/menu")));

        ((Button) find(host, "\ud83d\udc4b Say hi")).performClick();
        tap(host, "Menu");
        tap(host, "Coffee by the window");
        assertEquals(Arrays.asList("hi", "a1b2c3", "link", "https://example.org/menu", "open", ada), calls);
    }

    @Test
    public void withNoPeersTheNearbyListShowsItsEmptyState() {
        ConnectionState state = ui();
        ComposeHostView host = compose((composer, changed) -> {
            BleCardsKt.peerCards(state.peers, state.scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer,
                    nc0.a, (UiComposer) composer, 0);
            return UnitValue.INSTANCE;
        });
        assertNotNull(find(host, "No one in BLE range yet"));
    }

    @Test
    public void theRadarShowsATappableBubbleForEachPeer() throws Exception {
        ConnectionState state = twoPeers();
        ScreenDensity density = new ScreenDensity() {
        };
        Action onCentre = () -> record("centre", null);
        Consumer onPeerTap = value -> record("peer", value);
        PeerRadar radar = new PeerRadar(density, false, new ComposeState(1.0F), new ComposeState(1.0F), Palette.accent, true,
                onCentre, state.peers, state.beacon, onPeerTap);
        ComposeHostView host = compose((composer, changed) ->
                radar.invoke(new ConstraintsScope(density, ConstraintsOps.maxSize(800, 800)), composer, 0));

        assertTrue(texts(host, new ArrayList<>()).containsAll(List.of("NEARBY", "YOU", "Ada", "Bo")));
        tap(host, "Bo");
        tap(host, "YOU");
        assertEquals(Arrays.asList("peer", state.peers.get(1), "centre", null), calls);
    }

    @Test
    public void theInspectorShowsCountersLogAndEventsAndClearsThem() throws Exception {
        ConnectionState state = twoPeers();
        ComposeState eventsTab = ResultUtil.mutableStateOf(false, BuildConfig.STATE_POLICY);
        Action onClearLog = () -> record("clear log", null);
        Action onClearEvents = () -> record("clear events", null);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        ComposeHostView host = compose((composer, changed) -> new BleInspectorScreen("adv ok", state, format,
                onClearLog, onClearEvents, eventsTab).c(null, composer, 0));

        List<String> shown = texts(host, new ArrayList<>());
        assertEquals(String.valueOf(state.counters.scans), shown.get(shown.indexOf("SCANS") + 1));
        LogEntry line = (LogEntry) state.log.get(0);
        assertTrue(shown.contains(format.format(line.timestamp) + " [" + line.level.name() + "] " + line.message));
        tap(host, "Clear log");

        tap(host, "Event Store (" + state.events.size() + ")");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(host, "SCANS"));
        assertTrue(texts(host, new ArrayList<>()).contains("Synced \ud83c\udfb8 Ada (a1b2c3)"));
        tap(host, "Clear events");
        assertEquals(Arrays.asList("clear log", null, "clear events", null), calls);
    }

    @Test
    public void thePeerSheetsEffectMarksAPeerWithUnreadMessagesRead() {
        PeerProfile unread = new PeerProfile("d4e5f6", "Bo", "\ud83c\udfb8", null, PeerState.MATCHED, null, null, List.of(), 2);
        PeerProfile read = new PeerProfile("a1b2c3", "Ada", "\ud83c\udfb8", null, PeerState.MATCHED, null, null, List.of(), 0);
        Consumer onMarkRead = value -> record("read", value);
        compose((composer, changed) -> {
            IoUtils.runEffect("d4e5f6", unread.version, new InspectorEffectJob(unread, onMarkRead, "d4e5f6", null), (jj) composer);
            IoUtils.runEffect("a1b2c3", read.version, new InspectorEffectJob(read, onMarkRead, "a1b2c3", null), (jj) composer);
            return UnitValue.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("read", "d4e5f6"), calls);
    }
}
