// Stand-in for androidx.activity.result.ActivityResultLauncher: launch asks for permissions or starts an
// activity for a result, as its contract says.
package unnamed;

import android.content.Intent;

public final class ResultLauncher {
    private final ActivityBase activity;
    private final ResultContract contract;
    private final int requestCode;

    ResultLauncher(ActivityBase activity, ResultContract contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public void launch(Object input) {
        if (contract.kind == 0) {
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }
}
