// Stand-in: the AbstractListIterator(index, size) of the kotlinx.collections.immutable copy inside Compose's
// runtime, under the name the files call it by: d is the index, e the size; the iterator is read-only.
package unnamed;

import java.util.ListIterator;

public abstract class s implements ListIterator {
    public int d;
    public final int e;

    public s(int index, int size) {
        this.d = index;
        this.e = size;
    }

    @Override
    public boolean hasNext() {
        return d < e;
    }

    @Override
    public boolean hasPrevious() {
        return d > 0;
    }

    @Override
    public int nextIndex() {
        return d;
    }

    @Override
    public int previousIndex() {
        return d - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
