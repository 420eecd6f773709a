/*
 * Runs MainActivity under Robolectric with the permissions, Bluetooth state and nearby phones
 * taken from system properties, then prints the view tree and saves a PNG. The order matters: the
 * telemetry url, permissions and adapter are set before the activity is built, and the GATT
 * service-added callback is fired by hand after setup. Made-up phones are then scanned into the
 * controller, and the main looper is pumped for three seconds before the screen is read.
 */
package dev.nimble.spatial;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.NearbyPhone;
import unnamed.ProfileData;
import unnamed.ScreenTestBase;
import unnamed.StatusCodec;
import unnamed.TelemetryReceiver;

/**
 * The start (see README): MainActivity under Robolectric, as a phone would run it. Permissions are granted and
 * Bluetooth is on unless -Dstart.permissions=false / -Dstart.bluetooth=false; -Dstart.peers="Ada:-45:Coffee,Bo:-80"
 * puts made-up phones (name:rssi[:status]) in range. Prints the screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1100dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        TelemetryReceiver telemetry = new TelemetryReceiver();
        // Set before the activity is built, so anything that reads the property at start sees the
        // local receiver's url.
        System.setProperty("sociable.telemetry.url", telemetry.url());
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // Unset, or any value other than "false", grants the permissions.
        if (!"false".equals(System.getProperty("start.permissions"))) {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        }
        shadowOf(adapter).setEnabled(!"false".equals(System.getProperty("start.bluetooth")));
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The radio's part: the system reports the GATT service added, and advertising starts.
        BluetoothGattServer server = activity.controller.advertiser.gattServer;
        // Skipped when the controller made no server, for example when permissions or Bluetooth
        // are withheld.
        if (server != null) {
            shadowOf(server).getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, server.getService(StatusCodec.serviceUuid));
        }
        String peers = System.getProperty("start.peers", "");
        int n = 0;
        for (String peer : peers.isEmpty() ? new String[0] : peers.split(",")) {
            // The limit of 3 keeps any colons inside the status: "Ada:-45:Coffee" gives Ada, -45
            // and Coffee, while "Bo:-80" gives a null status. An entry without an rssi fails at
            // parts[1].
            String[] parts = peer.split(":", 3);
            // The last address byte counts up in hex, so the first phone ends in 01 and the tenth
            // in 0A.
            new NearbyPhone(adapter, app.getCacheDir(), String.format("AA:BB:CC:00:01:%02X", ++n), parts[0],
                    parts.length > 2 ? parts[2] : null, new ProfileData(null, null, null))
                    .scan(activity.controller, Integer.parseInt(parts[1]));
        }
        // Idles the main looper every 50 ms for three seconds of wall time, so work posted by the
        // scans runs before the screen is read.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== Sociable · the screen ===");
        System.out.print(ScreenTestBase.dump(root));
        // The bitmap takes the decor view's size, which follows the w400dp-h1100dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
        telemetry.close();
    }
}
