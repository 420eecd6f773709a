// Stand-in: kotlin.collections.AbstractCollection, whose toString prints each element through SwitchFunction
// kind 0.
package unnamed;

public abstract class CollectionHolder<E> extends kotlin.collections.AbstractCollection<E> {
}
