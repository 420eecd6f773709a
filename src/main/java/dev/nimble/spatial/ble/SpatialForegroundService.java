/*
 * Runs in the foreground with an ongoing notification until it receives its own stop action. A
 * stop command sets advertising to false on the shared controller, stops its advertiser, clears
 * the broadcasting state and ends the service. Any other start command creates the notification
 * channels and posts a notification whose tap opens MainActivity and whose action sends the stop
 * command back here. Binding is not supported.
 */
package dev.nimble.spatial.ble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import dev.nimble.spatial.MainActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import unnamed.a30;
import unnamed.br0;
import unnamed.cr0;
import unnamed.SpatialBleController;
import unnamed.ug0;
import unnamed.SpatialServiceCompanion;
import unnamed.BuildConfig;
import unnamed.vg0;

public final class SpatialForegroundService extends Service {
    /**
     * Set on the notification's stop PendingIntent, so pressing that action delivers this intent
     * to onStartCommand.
     */
    public static final String ACTION_STOP_BROADCAST = "com.example.spatial.action.STOP_BROADCAST";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final int $stable = 8;
    public static final SpatialServiceCompanion Companion = new SpatialServiceCompanion();

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        try {
            // Errors from stopForeground are swallowed so super.onDestroy still runs.
            stopForeground(1);
        } catch (Throwable unused) {
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has a null action and falls through to the notification path.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, ACTION_STOP_BROADCAST)) {
            BuildConfig holder = BuildConfig.INSTANCE;
            Context applicationContext = getApplicationContext();
            SpatialBleController controller = holder.getController(applicationContext);
            controller.advertising = false;
            controller.advertiser.stop();
            Context context = controller.context;
            // Broadcasting state is cleared through the companion, using the controller's own
            // context, after the advertiser has been stopped.
            SpatialServiceCompanion.setBroadcasting(context, false, "");
            stopForeground(1);
            stopSelf();
            return 2;
        }
        String subtitle;
        // A missing intent or a missing extra falls back to the default subtitle.
        if (intent == null || (subtitle = intent.getStringExtra(EXTRA_SUBTITLE)) == null) {
            subtitle = "Broadcasting spatial beacon & listening nearby";
        }
        NotificationManager manager = (NotificationManager) getSystemService("notification");
        NotificationChannel radioChannel = new NotificationChannel("spatial_ble_radio", "Sociable Spatial Radio", 2);
        radioChannel.setDescription("Keeps BLE beacon broadcasting and scanning active in the background");
        radioChannel.setShowBadge(false);
        NotificationChannel alertsChannel = new NotificationChannel("spatial_social_alerts", "Sociable Connections & Chat", 4);
        alertsChannel.setDescription("Alerts for people saying hi, new connections, and encrypted nearby chat");
        // Both channels are created on every start, and creating a channel whose id already exists
        // does not add a duplicate. Only the radio channel is used by the notification below.
        manager.createNotificationChannel(radioChannel);
        manager.createNotificationChannel(alertsChannel);
        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.setFlags(603979776);
        // Request codes 0 and 1 keep the open-app and stop PendingIntents distinct, even though
        // both come from this context.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, 201326592);
        Intent stopIntent = new Intent(this, SpatialForegroundService.class);
        stopIntent.setAction(ACTION_STOP_BROADCAST);
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 1, stopIntent, 201326592);
        vg0 builder = new vg0(this, "spatial_ble_radio");
        builder.o.icon = android.R.drawable.stat_sys_data_bluetooth;
        builder.e = vg0.b("Sociable \u00b7 Live Nearby");
        builder.f = vg0.b(subtitle);
        builder.c(2);
        builder.c(8);
        builder.k = "service";
        builder.g = contentIntent;
        ug0 stopAction = new ug0(stopPendingIntent);
        builder.b.add(stopAction);
        Notification notification = builder.a();
        Object result;
        try {
            // Id 1001 is reused on every call, so a later start with a new subtitle replaces the
            // same notification. A throw is wrapped in br0 instead of escaping. When cr0.a(result)
            // is non-null the service stops itself, and the method still returns 1.
            startForeground(1001, notification, 16);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new br0(e);
        }
        if (cr0.a(result) != null) {
            stopSelf();
        }
        return 1;
    }
}
