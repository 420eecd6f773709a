// Stand-in: a holder of library helpers: rememberComposableLambda (I, see ComposableContent.remember),
// Flow.stateIn(scope, started, initial) (M) and androidx.core's ContextCompat.checkSelfPermission (n).
package unnamed;

import android.content.Context;
import android.os.Process;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class p71 {
    private p71() {
    }

    public static pi I(int key, Object block, Composer composer) {
        return ComposableContent.remember(key, block, composer);
    }

    @SuppressWarnings("unchecked")
    public static StateFlow<Object> M(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initial) {
        return FlowKt.stateIn((Flow<Object>) flow, scope, started, initial);
    }

    /**
     * Unlike ContextCompat, which below API 33 answers POST_NOTIFICATIONS by whether notifications
     * are enabled, this stub only asks the context.
     */
    public static int n(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
