/*
 * A list iterator that walks either an array or one repeated value, chosen by the constructor. The
 * inherited field d is the cursor: next reads at d and then moves it forward, and previous moves
 * it back and then reads. Both throw NoSuchElementException whenever the inherited hasNext or
 * hasPrevious returns false.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleOrArrayIterator extends s {

    public final int variant;
    public final Object source;

    /**
     * Variant 1: every step returns the same source object, and only the cursor moves.
     */
    public SingleOrArrayIterator(int flag, Object array) {
        super(flag, 1);
        this.variant = 1;
        this.source = array;
    }

    /**
     * Variant 0: source is the array, indexed by the cursor.
     */
    public SingleOrArrayIterator(Object[] array, int arrayLength, int flag) {
        super(arrayLength, flag);
        this.variant = 0;
        this.source = array;
    }

    @Override
    public final Object next() {
        switch (this.variant) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object[] array = (Object[]) this.source;
                // Post-increment: with d at 2, array[2] is returned and d becomes 3.
                int nextIndex = this.d;
                this.d = nextIndex + 1;
                return array[nextIndex];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.d++;
                return this.source;
        }
    }

    @Override
    public final Object previous() {
        switch (this.variant) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                Object[] array = (Object[]) this.source;
                // Pre-decrement, so a previous call right after next returns that same element: d
                // goes from 3 back to 2 and array[2] is returned.
                int index = this.d - 1;
                this.d = index;
                return array[index];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.d--;
                return this.source;
        }
    }
}
