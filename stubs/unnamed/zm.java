// Stand-in: kotlin.coroutines.CoroutineContext.Key under its obfuscated name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface zm extends CoroutineContext.Key<CoroutineContext.Element> {
}
