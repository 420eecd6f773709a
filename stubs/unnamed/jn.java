// Stand-in: kotlinx.coroutines.CoroutineScope under its obfuscated name.
package unnamed;

public interface jn extends kotlinx.coroutines.CoroutineScope {
}
