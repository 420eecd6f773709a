// Stand-in: kotlinx.coroutines.DisposableHandle under its obfuscated name.
package unnamed;

public interface jq {
}
