// Stand-in: an R8-merged holder of library helpers: rememberComposableLambda (I, see ComposableContent.remember),
// kotlinx's MutableStateFlow(value) (a) and androidx.core's ContextCompat.checkSelfPermission (n).
package unnamed;

import android.content.Context;
import android.os.Process;

public final class p71 {
    private p71() {
    }

    public static pi I(int key, Object block, jj composer) {
        return ComposableContent.remember(key, block, composer);
    }

    public static <T> q01<T> a(T value) {
        return new q01<>(value);
    }

    public static int n(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
