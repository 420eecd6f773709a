// Stand-in: kotlinx.coroutines' SendChannel under the name the files call it by; t = trySend (see EventChannel).
package unnamed;

public interface lw0 extends EventChannel {
    default Object t(Object element) {
        return trySend(element);
    }
}
