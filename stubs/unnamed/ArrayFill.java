// Stand-in: kotlin.collections.listOfNotNull(vararg), which MainActivity calls asMutableList (a track with no
// artist leaves out the null).
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ArrayFill {
    private ArrayFill() {
    }

    public static ArrayList<Object> asMutableList(Object[] elements) {
        return new ArrayList<>(CollectionsKt.listOfNotNull(elements));
    }
}
