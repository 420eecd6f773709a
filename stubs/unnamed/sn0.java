// Stand-in: a holder of several library members; e = a suspend function whose body is not in the project.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class sn0 {
    private sn0() {
    }

    /** The suspend function SuspendStateMachine resumes; its body is not in the project: it completes with Unit. */
    public static Object e(h8 first, c8 second, long value, Function1<Object, Object> block, kotlin.coroutines.Continuation<Object> continuation) {
        return Unit.INSTANCE;
    }
}
