// Stand-in: the iterator of an enum's entries (kotlin.enums.EnumEntries), as BeaconCardScreen reads it.
package unnamed;

import java.util.Iterator;

public interface EntriesIterator<E> extends Iterator<E> {
}
