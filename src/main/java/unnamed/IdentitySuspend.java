/*
 * Continuation whose resume step hands the result to ip0.o and then returns that same result
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IdentitySuspend extends zl {
    public IdentitySuspend(yl completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object m(Object result) {
        ip0.o(result);
        return result;
    }
}
