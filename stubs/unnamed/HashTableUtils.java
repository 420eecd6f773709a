// Stand-in: the hash-table helpers of androidx.collection's ScatterMap under the names IntObjectHashMap calls
// them by, handed on to androidx.collection: EMPTY_CONTROL = EmptyGroup, capacityFor = unloadedCapacity,
// maxLoad = loadedCapacity, normalizeCapacity, nextCapacity, prepareRehash = convertMetadataForCleanup;
// findEmptyFrom finds the first empty slot (control byte 0x80) from a slot on, -1 when there is none.
package unnamed;

import androidx.collection.ScatterMapKt;

public final class HashTableUtils {
    public static final long[] EMPTY_CONTROL = ScatterMapKt.EmptyGroup;

    private HashTableUtils() {
    }

    public static int capacityFor(int size) {
        return ScatterMapKt.unloadedCapacity(size);
    }

    public static int maxLoad(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    public static int normalizeCapacity(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }

    public static int nextCapacity(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }

    public static void prepareRehash(long[] control, int capacity) {
        ScatterMapKt.convertMetadataForCleanup(control, capacity);
    }

    public static int findEmptyFrom(long[] control, int from, int capacity) {
        for (int slot = from; slot < capacity; slot++) {
            if ((control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) == 0x80L) {
                return slot;
            }
        }
        return -1;
    }
}
