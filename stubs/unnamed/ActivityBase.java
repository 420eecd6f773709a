// Stand-in for androidx.activity.ComponentActivity's activity-result API over android.app.Activity:
// registerForActivityResult hands back a launcher; its result comes back through the callback.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Results reach the callback unparsed, unlike androidx, which runs the contract's parseResult: an
 * activity result comes as a LaunchResult, a permission result as a permission-to-granted map.
 */
public class ActivityBase extends Activity {
    private final List<Object[]> registrations = new ArrayList<>();

    public final ResultLauncher registerForActivityResult(ResultContract contract, ActivityResultCallback callback) {
        int requestCode = 0x5100 + registrations.size();
        registrations.add(new Object[]{contract, callback});
        return new ResultLauncher(this, contract, requestCode);
    }

    private ActivityResultCallback callbackFor(int requestCode) {
        int index = requestCode - 0x5100;
        return index >= 0 && index < registrations.size() ? (ActivityResultCallback) registrations.get(index)[1] : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityResultCallback callback = callbackFor(requestCode);
        if (callback != null) {
            Map<String, Boolean> results = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                results.put(permissions[i], grantResults[i] == 0);
            }
            callback.onActivityResult(results);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = callbackFor(requestCode);
        if (callback != null) {
            callback.onActivityResult(new LaunchResult(resultCode, data));
        }
    }
}
