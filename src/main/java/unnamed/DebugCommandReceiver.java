/*
 * Maps one broadcast onto one static MainActivity bridge call, passing the activity held since
 * construction plus whichever extras that bridge takes. Extras are read without checks, so a
 * missing peer or text reaches the bridge as null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dev.nimble.spatial.MainActivity;

/**
 * Debug builds only: runs one of MainActivity's bridges from a broadcast of
 * com.strangerfeed.sociable.DEBUG_CMD. The extra "cmd" names the bridge; "peer", "text", "url",
 * "enabled", "title", "artist" and "app" carry its arguments. An unknown command is logged and ignored.
 */
public final class DebugCommandReceiver extends BroadcastReceiver {
    /**
     * The activity that every bridge call acts on, held for the receiver's whole life.
     */
    private final MainActivity activity;

    public DebugCommandReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // peer and text are read for every command, including those that ignore them, such as
        // onRotateIdentity.
        String command = intent.getStringExtra("cmd");
        String peer = intent.getStringExtra("peer");
        String text = intent.getStringExtra("text");
        MainActivity activity = this.activity;
        // A switch on a null String throws NullPointerException, so a missing cmd becomes the
        // empty string, which matches no case and falls to the default branch.
        if (command == null) {
            command = "";
        }
        switch (command) {
            case "onPair":
                MainActivity.onPair(activity, peer, text);
                break;
            case "onPing":
                MainActivity.onPing(activity, peer);
                break;
            case "onSendChat":
                MainActivity.onSendChat(activity, peer, text);
                break;
            case "onMarkRead":
                MainActivity.onMarkRead(activity, peer);
                break;
            case "onFetch":
                MainActivity.onFetch(activity, peer);
                break;
            case "onForget":
                MainActivity.onForget(activity, peer);
                break;
            case "onKnock":
                MainActivity.onKnock(activity, peer);
                break;
            case "onRotateIdentity":
                MainActivity.onRotateIdentity(activity);
                break;
            case "onScanToggled":
                // When the enabled extra is absent, the toggle is passed true.
                MainActivity.onScanToggled(activity, intent.getBooleanExtra("enabled", true));
                break;
            case "onClearListItems":
                MainActivity.onClearListItems(activity);
                break;
            case "onClearEventStore":
                MainActivity.onClearEventStore(activity);
                break;
            case "onOpenUrl":
                MainActivity.onOpenUrl(activity, intent.getStringExtra("url"));
                break;
            case "onOpenNowPlaying":
                // Title, artist and app come straight from their extras, so each may be null; the
                // fourth argument is fixed at true.
                MainActivity.onOpenNowPlaying(activity, new NowPlaying(intent.getStringExtra("title"), intent.getStringExtra("artist"), intent.getStringExtra("app"), true));
                break;
            case "onRequestPermissions":
                MainActivity.onRequestPermissions(activity);
                break;
            case "onRequestBluetoothEnable":
                MainActivity.onRequestBluetoothEnable(activity);
                break;
            case "onOpenNotificationListenerSettings":
                MainActivity.onOpenNotificationListenerSettings(activity);
                break;
            default:
                Log.w("DebugCommandReceiver", "Unknown debug command: " + command);
        }
    }
}
