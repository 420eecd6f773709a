// Stand-in: kotlin's ContinuationImpl (the continuation of a suspend function) under the name the files
// call it by; ContinuationFrame and zl are its other names. It is the real class, handed on to.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public BaseContinuation(kotlin.coroutines.Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
