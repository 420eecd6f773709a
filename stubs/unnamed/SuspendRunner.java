// Stand-in: the suspend function SuspendingLambdaState resumes. Its body is not in the project, so it
// completes at once with Unit.
package unnamed;

import kotlin.Unit;

public final class SuspendRunner {
    private SuspendRunner() {
    }

    public static Object resume(Object receiver, kotlin.coroutines.Continuation<Object> continuation) {
        return Unit.INSTANCE;
    }
}
