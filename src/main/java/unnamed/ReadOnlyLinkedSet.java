/*
 * Collection backed by an insertion-ordered LinkedHashSet: iteration follows first insertion and
 * duplicates are ignored. Single-element add and remove, clear, removeAll and retainAll change the
 * backing set. addAll and removeIf always throw UnsupportedOperationException. Queries such as
 * contains, size and iteration read the set directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.Predicate;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyLinkedSet implements Collection, KMappedMarker {
    /**
     * Holds the elements. Every query and most mutations are forwarded here.
     */
    public final LinkedHashSet delegate;

    public ReadOnlyLinkedSet() {
        LinkedHashSet set = new LinkedHashSet<>();
        this.delegate = set;
    }

    @Override
    public final boolean add(Object element) {
        // Returns false for an element that is already present, and that element keeps its
        // original position.
        return this.delegate.add(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Bulk addition is rejected, so elements have to be added one at a time through add.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.delegate.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration follows insertion order. Removing through the returned iterator changes the
        // backing set.
        return this.delegate.iterator();
    }

    @Override
    public final boolean remove(Object element) {
        return this.delegate.remove(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        // Predicate-based removal is rejected, while removeAll and retainAll still change the set.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object[] toArray() {
        // Array conversion is handed to a helper that receives this collection, not the backing
        // set.
        return Channels.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return Channels.toTypedArray(this, array);
    }
}
