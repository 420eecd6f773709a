/*
 * Routes an activity result to MainActivity according to the id fixed at construction, and casts
 * the result to that launcher's type.
 */
package unnamed;

import dev.nimble.spatial.MainActivity;

import java.util.Map;

/**
 * The two launchers' results: 0 the permission request, 1 the Bluetooth enable request.
 */
public final class ResultCallback implements ActivityResultCallback {
    private final MainActivity activity;
    private final int id;

    public ResultCallback(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onActivityResult(Object result) {
        // Any id other than 0 is handled as the Bluetooth enable result.
        if (this.id == 0) {
            MainActivity.onPermissionsResult(this.activity, (Map) result);
        } else {
            MainActivity.onBluetoothEnableResult(this.activity, (LaunchResult) result);
        }
    }
}
