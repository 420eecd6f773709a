// Stand-in for androidx.activity.result.ActivityResultCallback: receives a launcher's result.
package unnamed;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
