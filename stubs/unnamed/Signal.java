// Stand-in: kotlinx.coroutines.CompletableDeferred under the name SwitchFunction calls it by.
package unnamed;

public interface Signal extends kotlinx.coroutines.CompletableDeferred<Object> {
}
