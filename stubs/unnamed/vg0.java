// Stand-in: NotificationCompat.Builder under the name the files call it by and field letters (o the notification, e/f
// title and text, b actions, g content intent, k category; c adds a flag, a builds, b limits a text).
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public final class vg0 extends NotificationBuilder {
    public final Notification o = notification;
    public final ArrayList<ug0> b = actions;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public String k;

    public vg0(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void c(int flag) {
        addFlags(flag);
    }

    public Notification a() {
        contentTitle = e;
        contentText = f;
        contentIntent = g;
        category = k;
        return build();
    }
}
