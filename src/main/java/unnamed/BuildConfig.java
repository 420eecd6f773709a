package unnamed;

import android.content.Context;

/**
 * Process-wide holders: the one SpatialBleController (FACTORY.create and INSTANCE.getController give the same
 * controller, built on the application context), and whether the activity is in the foreground, when no
 * social notifications are posted.
 */
public final class BuildConfig {
    public static final BuildConfig INSTANCE = new BuildConfig();
    public static final BuildConfig FACTORY = INSTANCE;
    public static volatile boolean IN_FOREGROUND;

    volatile SpatialBleController controller;

    public synchronized SpatialBleController getController(Context context) {
        if (controller == null) {
            controller = new SpatialBleController(context.getApplicationContext());
        }
        return controller;
    }

    public SpatialBleController create(Context context) {
        return getController(context);
    }
}
