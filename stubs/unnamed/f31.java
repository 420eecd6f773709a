// Stand-in: a holder of several library members; e = the suspend function StateMachineContinuation resumes. Its body is not in
// the project, so it completes at once with Unit.
package unnamed;

import kotlin.Unit;

public final class f31 {
    private f31() {
    }

    public static Object e(Object first, Object second, kotlin.coroutines.Continuation<Object> continuation) {
        return Unit.INSTANCE;
    }
}
