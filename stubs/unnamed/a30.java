// Stand-in: a holder of several library members; q = kotlin.jvm.internal.Intrinsics.areEqual, f = Compose's LazyColumn (see
// CommonOps).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class a30 {
    private a30() {
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f(int changed, int mask, Object verticalArrangement, Object state, Composer composer,
            Object horizontalAlignment, Object content, Object flingBehavior, UiModifier modifier,
            Object contentPadding, boolean userScrollEnabled) {
        CommonOps.lazyColumn(changed, mask, verticalArrangement, state, composer, horizontalAlignment, content,
                flingBehavior, modifier, contentPadding, userScrollEnabled);
    }
}
