// Stand-in: kotlin.collections.AbstractList's index-based iterator, over an enum's entries.
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class IndexedIterator<E> implements EntriesIterator<E> {
    private int index;
    private final List<E> list;

    public IndexedIterator(int index, List<E> list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
