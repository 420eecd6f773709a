package unnamed;

import android.content.Context;

/**
 * SpatialServiceCompanion under the name the controller calls it by.
 */
public final class ForegroundServiceLauncher extends SpatialServiceCompanion {
    public static void update(Context context, boolean running, String subtitle) {
        setBroadcasting(context, running, subtitle);
    }
}
