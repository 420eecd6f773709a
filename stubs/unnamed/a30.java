// Stand-in: Compose's LazyColumn (f) under the holder name the files call it by (see CommonOps).
package unnamed;

public final class a30 {
    private a30() {
    }

    public static void f(int changed, int mask, Object verticalArrangement, Object state, Composer composer,
            Object horizontalAlignment, Object content, Object flingBehavior, UiModifier modifier,
            Object contentPadding, boolean userScrollEnabled) {
        CommonOps.lazyColumn(changed, mask, verticalArrangement, state, composer, horizontalAlignment, content,
                flingBehavior, modifier, contentPadding, userScrollEnabled);
    }
}
