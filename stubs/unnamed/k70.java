// Stand-in: Compose's LazyLayoutItemProvider: c = itemCount, d(index) = getKey, d = the key-to-index map.
package unnamed;

public abstract class k70 {
    public KeyIndexMap d;

    public abstract int c();

    public abstract Object d(int index);

    /** Compose's LazyLayoutKeyIndexMap: d = the index of a key, -1 when absent. */
    public interface KeyIndexMap {
        int d(Object key);
    }
}
