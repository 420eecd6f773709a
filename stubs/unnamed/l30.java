// Stand-in: the members of kotlinx.coroutines.Job that qg0 (NonCancellable) implements, under the names the
// files call them by: a = cancel, b = isActive, i/s = invokeOnCompletion, k = attachChild, q = getCancellationException,
// start, w = join.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public interface l30 {
    void a(CancellationException cause);

    boolean b();

    jq i(boolean onCancelling, boolean invokeImmediately, i3 handler);

    wf k(Job child);

    CancellationException q();

    jq s(Function1<Object, Object> handler);

    boolean start();

    Object w(zl continuation);
}
