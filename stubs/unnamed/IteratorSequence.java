// Stand-in: kotlin's Iterator.asSequence() (variant 1 of a class of several bodies), a sequence over the iterator.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    private final Iterator iterator;

    public IteratorSequence(int variant, Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }
}
