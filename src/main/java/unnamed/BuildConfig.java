package unnamed;

import android.content.Context;

/**
 * Process-wide holders: the one SpatialBleController (FACTORY.create and INSTANCE.getController give the same
 * controller, built on the application context), and whether the activity is in the foreground, when no
 * social notifications are posted. Compose constants share the class: its state policy
 * (structural equality, which every state in the Compose stand-in uses) and alignments.
 */
public final class BuildConfig {
    public static final BuildConfig INSTANCE = new BuildConfig();
    public static final BuildConfig FACTORY = INSTANCE;
    public static volatile boolean IN_FOREGROUND;

    public static final BuildConfig equalityPolicy = new BuildConfig();
    public static final BuildConfig STATE_POLICY = equalityPolicy;
    public static final LayoutAlignment startAlignment = Alignments.START;
    public static final BoxAlignment centerAlignment = Alignments.CENTER;
    public static final HorizontalAlignment columnAlignment = UiConstants.centerHorizontally;
    public static final BoxAlignment peerAlignment = Alignments.START;
    public static final LayoutAlignment start = Alignments.START;
    public static final LayoutAlignment end = new LayoutAlignment(android.view.Gravity.END, 0.0F);
    public static final LayoutAlignment top = Alignments.TOP;
    public static final LayoutAlignment centerVertically = Alignments.CENTER_VERTICALLY;
    public static final LayoutAlignment center = Alignments.CENTER;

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
