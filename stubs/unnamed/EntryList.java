// Stand-in: kotlin.enums.EnumEntries, the read-only list of an enum's constants (Enum.entries).
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public final class EntryList<E> extends AbstractList<E> implements RandomAccess {
    private final E[] values;

    public EntryList(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException here, while Kotlin's
        // EnumEntries checks the index itself first.
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<E> iterator() {
        return new IndexedIterator<>(0, this);
    }
}
