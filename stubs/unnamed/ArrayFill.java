// A holder of several library members. Stand-in members: fillEmpty marks every slot of a hash table's control bytes empty
// (androidx.collection's AllEmpty in each word), fillNull clears a range of an array; listOf is kotlin's
// listOfNotNull(elements...), which MainActivity calls asMutableList (a track with no artist leaves out the null).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.collection.ScatterMapKt;
import kotlin.collections.CollectionsKt;

public final class ArrayFill {
    private ArrayFill() {
    }

    public static void fillEmpty(long[] control) {
        Arrays.fill(control, ScatterMapKt.AllEmpty);
    }

    public static java.util.List listOf(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static void fillNull(Object[] array, int from, int to) {
        Arrays.fill(array, from, to, null);
    }

    public static ArrayList<Object> asMutableList(Object[] elements) {
        return new ArrayList<>(CollectionsKt.listOfNotNull(elements));
    }
}
