// Stand-in: kotlin.coroutines.EmptyCoroutineContext as collectAsState's context argument: collect on the
// composition's own context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineScopes {
    public static final CoroutineScopes INSTANCE = new CoroutineScopes();
    public final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    private CoroutineScopes() {
    }
}
