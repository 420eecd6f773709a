// Stand-in: kotlinx.coroutines.DisposableHandle under the name the files call it by.
package unnamed;

public interface jq {
}
