// R8-merged holder. Stand-in members: fillEmpty marks every slot of a hash table's control bytes empty
// (androidx.collection's AllEmpty in each word), fillNull clears a range of an array; listOf is kotlin's
// listOfNotNull(elements...).
package unnamed;

import java.util.Arrays;

import androidx.collection.ScatterMapKt;

public final class ArrayFill {
    private ArrayFill() {
    }

    public static void fillEmpty(long[] control) {
        Arrays.fill(control, ScatterMapKt.AllEmpty);
    }

    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    public static void fillNull(Object[] array, int from, int to) {
        Arrays.fill(array, from, to, null);
    }
}
