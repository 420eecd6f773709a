package unnamed;

import android.content.Context;

/**
 * SpatialServiceCompanion under the name the screen calls it by.
 */
public final class ServiceCompanion extends SpatialServiceCompanion {
    public static void setRunning(Context context, boolean running, String subtitle) {
        setBroadcasting(context, running, subtitle);
    }
}
