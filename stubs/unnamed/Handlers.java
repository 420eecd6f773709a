// A holder of several library members; forLooper = kotlinx.coroutines' Looper.asHandler(async = true).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {
    }

    public static Handler forLooper(Looper looper) {
        return Handler.createAsync(looper);
    }
}
