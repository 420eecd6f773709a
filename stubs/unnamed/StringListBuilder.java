// Stand-in for kotlin.collections.builders.ListBuilder (what buildList {} fills), with the fields the files
// read: length, and readOnly, which checkMutable enforces once the list is built.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class StringListBuilder extends ArrayList<Object> {
    public static final StringListBuilder EMPTY = new StringListBuilder(0);

    public int length;
    public boolean readOnly;

    public StringListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        length++;
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        checkMutable();
        length += elements.size();
        return super.addAll(elements);
    }
}
