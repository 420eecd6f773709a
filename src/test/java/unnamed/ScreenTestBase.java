/*
 * Sets up each Robolectric test with permissions granted, an enabled adapter that supports
 * multiple advertisements and a fresh controller, and resets the static state the controller and
 * now-playing code leave behind. Tests feed peers by pushing beacons into the controller's scan
 * callback and answering the GATT read that follows, then poll the controller's state until the
 * expected change lands. A second group of helpers composes content into a host view and lists,
 * finds, dumps and taps views by text, walking the view tree depth first in child order.
 */
package unnamed;

import kotlin.Unit;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** What the controller and screen tests share: a controller with Bluetooth on, peers fed to it, a host to compose in, and taps by text. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected Application app;
    protected BluetoothAdapter adapter;
    protected SpatialBleController controller;
    /**
     * Filled by subclasses' callback lambdas through record and compared whole at the end of a
     * test.
     */
    protected final List<Object> calls = new ArrayList<>();

    protected Object record(Object... values) {
        // Each call is flattened, so record("peer", p) adds two entries, "peer" then p.
        calls.addAll(Arrays.asList(values));
        // Returns Unit so a lambda whose body is only record satisfies a callback that must return
        // Kotlin's Unit.
        return Unit.INSTANCE;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // All four permissions are granted before the controller is built, so it starts out
        // scanning and advertising, as syncScanningAdvertisesAndScans checks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        // The factory builds the controller from the application; tests reach its state, scan
        // callback and GATT server through its fields.
        controller = BuildConfig.FACTORY.create(app);
    }

    @After
    public void tearDown() {
        // Cancelling the scope stops the controller's coroutines so none keep running into the
        // next test.
        CoroutineScopeKt.cancel(controller.scope, null);
        // The controller reference, the foreground flag and the published track are static, so
        // they are reset here or they would carry into the next test in the same process.
        BuildConfig.INSTANCE.controller = null;
        BuildConfig.IN_FOREGROUND = false;
        NowPlayingRepository.publish(null);
    }

    protected ConnectionState ui() {
        // A snapshot taken at call time; callers read it again after each change rather than keep
        // an old one.
        return (ConnectionState) controller.state.getValue();
    }

    protected static SessionState session(EnvelopeProcessor processor) {
        return (SessionState) processor.valueCache.getValue();
    }

    protected static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 5 ms for up to 20 seconds; the condition is checked before any sleep, so one
        // that already holds returns at once, and past the deadline the assertion fails naming the
        // wait.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    protected boolean logged(String text) {
        for (Object entry : ui().log) {
            // A substring match, so a test can check a message by a part of it.
            if (((LogEntry) entry).message.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A phone nearby: the controller scans its beacon at rssi and reads its card over GATT. */
    protected void peer(String address, String id, String name, String status, StatusLink link, int rssi) {
        // The card's revision of 1 matches the 01 at the end of the beacon name built below; its
        // public key is null.
        BeaconProfile card = new BeaconProfile(2, id, 1, name, "\ud83c\udfb8", status, link, null, "#38BDF8", "Pixel", -59,
                null, 1700000000L, "social", true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // Unlike NearbyPhone.serve, this connection only serves the card and ignores anything the
        // controller writes.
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
        // For Ada this is NB1:a1b2c3:01, wrapped as one AD structure the same way NearbyPhone.scan
        // does it: length byte, type 0x09, name.
        byte[] beacon = ("NB1:" + id + ":01").getBytes(StandardCharsets.UTF_8);
        byte[] advert = new byte[beacon.length + 2];
        advert[0] = (byte) (beacon.length + 1);
        advert[1] = 0x09;
        System.arraycopy(beacon, 0, advert, 2, beacon.length);
        controller.mailbox.scanCallback.onScanResult(1, new ScanResult(device, ScanRecord.parseFromBytes(advert), rssi, 0L));
    }

    /** Ada close by, with a status and a link, and Bo further away; the controller's state once both cards are read. */
    protected ConnectionState twoPeers() throws InterruptedException {
        peer("AA:BB:CC:00:00:11", "a1b2c3", "Ada", "Coffee by the window", new StatusLink("https://example.org/menu", "Menu"), -45);
        peer("AA:BB:CC:00:00:12", "d4e5f6", "Bo", "Dancing", null, -80);
        // The same polling as await, written inline; it ends once synced holds.
        for (long end = System.currentTimeMillis() + 20000; !synced(ui().peers); Thread.sleep(5)) {
            assertTrue("timed out waiting for both cards", System.currentTimeMillis() < end);
        }
        return ui();
    }

    protected static boolean synced(List<?> peers) {
        // Both the count and each profile are checked, since a peer can be listed before its card
        // is read and its profile stays null until then.
        return peers.size() == 2 && ((PeerRecord) peers.get(0)).profile != null && ((PeerRecord) peers.get(1)).profile != null;
    }

    protected static ComposeHostView compose(EventCallback content) {
        // setup runs the activity through create, start and resume; the content is set on the host
        // before setContentView attaches it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ComposableLambdaHolder(1, true, content));
        activity.setContentView(host);
        return host;
    }

    /** The texts on screen in order (a button's text included). */
    protected static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            // Button extends TextView, so button labels are collected too; a TextView has no
            // children to descend into.
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the list follows the tree order
            // the tests compare positions by.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    protected static TextView find(View view, String text) {
        return (TextView) first(view, found -> found instanceof TextView && ((TextView) found).getText().toString().equals(text));
    }

    /** The first view in the tree, in order, that passes the test. */
    protected static View first(View view, Predicate<View> test) {
        // A view is tested before its children, so a matching ancestor wins over any matching
        // descendant; null means nothing in the tree matched.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One line a view, for the start: its text, and whether it is clickable, editable or checked; groups indented. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String flags = (view.isClickable() ? " [clickable]" : "") + (view instanceof android.widget.EditText ? " [editable]" : "")
                + (view instanceof android.widget.CompoundButton ? (((android.widget.CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]") : "");
        // Text wins over a content description; a view with neither prints as (group) only when it
        // has a flag, otherwise it gets no line.
        String label = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? "<" + view.getContentDescription() + ">" : flags.isEmpty() ? null : "(group)";
        if (label != null) {
            out.append("  ".repeat(depth)).append(label).append(flags).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // An unprinted view adds no indent, so its children line up under the nearest printed
            // ancestor; a clickable layout holding a text prints "(group) [clickable]" with the
            // quoted text two spaces further in.
            dump(((ViewGroup) view).getChildAt(i), label != null ? depth + 1 : depth, out);
        }
    }

    /** Taps the nearest view around the text (or an icon's description) that takes taps. */
    protected static void tap(View host, String text) {
        // Matching on the content description too lets icons without text be tapped by their
        // description.
        View view = first(host, found -> found instanceof TextView && ((TextView) found).getText().toString().equals(text)
                || text.equals(found.getContentDescription()));
        // The failure message carries a dump of the whole host, to show what was on screen
        // instead.
        assertNotNull(text + " not on screen:\n" + dump(host), view);
        // The matched view may not hold the listener itself, so the loop climbs to the nearest
        // ancestor that does and clicks that.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
