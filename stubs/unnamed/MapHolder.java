// Stand-in: kotlin.collections.AbstractMap, whose toString prints each entry through SwitchFunction kind 1.
package unnamed;

public abstract class MapHolder<K, V> extends kotlin.collections.AbstractMap<K, V> {
}
