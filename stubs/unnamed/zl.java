// Stand-in: kotlin's ContinuationImpl under the name the files call it by, whose invokeSuspend is m (see
// BaseContinuation).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class zl extends BaseContinuation {
    public zl(yl completion) {
        super(completion);
    }

    public zl(yl completion, CoroutineContext context) {
        super(completion, context);
    }

    public abstract Object m(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result);
    }
}
