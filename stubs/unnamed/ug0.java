// Stand-in: NotificationCompat.Action as the foreground service adds its one action, a "Stop" button for the
// given intent.
package unnamed;

import android.app.PendingIntent;

public final class ug0 {
    public final int icon = android.R.drawable.ic_media_pause;
    public final CharSequence title = "Stop";
    public final PendingIntent intent;

    public ug0(PendingIntent intent) {
        this.intent = intent;
    }
}
