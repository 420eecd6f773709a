/*
 * Continuation frame that stores the resumed result, sets the sign bit of its state and passes
 * itself back to SuspendRunner.resume to continue the suspended work.
 */
package unnamed;

public final class SuspendingLambdaState extends ContinuationFrame {
    public Object result;
    public ScopeHandle scope;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendRunner.resume(null, this);
    }

    public SuspendingLambdaState(Continuation continuation) {
        super(continuation);
    }
}
