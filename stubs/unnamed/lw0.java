// Stand-in: kotlinx.coroutines' SendChannel under its obfuscated name; t = trySend (see EventChannel).
package unnamed;

public interface lw0 extends EventChannel {
    default Object t(Object element) {
        return trySend(element);
    }
}
