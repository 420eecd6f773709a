// Stand-in: kotlin's ContinuationImpl under the name SuspendingLambdaState calls it by (see BaseContinuation).
package unnamed;

public abstract class ContinuationFrame extends BaseContinuation {
    public ContinuationFrame(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
