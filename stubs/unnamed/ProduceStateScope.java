// Stand-in for Compose's ProduceStateScopeImpl: the state a producer writes, on the coroutine scope it runs in.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ProduceStateScope implements CoroutineScope {
    public final ValueState state;
    private final CoroutineContext context;

    public ProduceStateScope(ValueState state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
