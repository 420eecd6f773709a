package unnamed;

import android.content.Context;
import android.content.Intent;

import dev.nimble.spatial.ble.SpatialForegroundService;

/**
 * Starts the foreground service with the given subtitle while broadcasting, and stops it otherwise
 * (SpatialForegroundService.Companion; the controller and the screen call it under two other names).
 */
public class SpatialServiceCompanion {
    public static void setBroadcasting(Context context, boolean broadcasting, String subtitle) {
        Intent intent = new Intent(context, SpatialForegroundService.class);
        if (broadcasting) {
            context.startForegroundService(intent.putExtra(SpatialForegroundService.EXTRA_SUBTITLE, subtitle));
        } else {
            context.stopService(intent);
        }
    }
}
