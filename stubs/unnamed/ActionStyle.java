// Stand-in: NotificationCompat.BigTextStyle (text is the big text).
package unnamed;

public final class ActionStyle {
    public CharSequence text;

    public ActionStyle(int kind, boolean unused) {
    }
}
