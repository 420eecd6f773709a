// Stand-in: kotlin.coroutines.CoroutineContext under its obfuscated name.
package unnamed;

public interface an extends kotlin.coroutines.CoroutineContext {
}
