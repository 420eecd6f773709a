// Stand-in: kotlinx.coroutines' Channel, reduced to trySend, the member ContentChangeObserver calls.
package unnamed;

public interface EventChannel {
    Object trySend(Object element);
}
