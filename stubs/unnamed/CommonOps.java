// A holder of several library members. Stand-in member: lazyColumn = Compose's LazyColumn(modifier, state, contentPadding,
// reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) as
// the files pass it (default mask bit 0 the modifier, 4 the arrangement): a lazy-list node with every item
// composed, each in a group keyed by its position. areEqual = kotlin's Intrinsics.areEqual; updateThreadContext,
// restoreThreadContext and noThreadElements = kotlinx's thread-context elements (the stand-in installs none).
// trackActionLabel is the app's own: what a now-playing card's action says.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CommonOps {
    private CommonOps() {
    }

    @SuppressWarnings("unchecked")
    public static void lazyColumn(int changed, int mask, Object verticalArrangement, Object state, Composer composer,
            Object horizontalAlignment, Object content, Object flingBehavior, UiModifier modifier,
            Object contentPadding, boolean userScrollEnabled) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        EmittedNode node = impl.openNode("lazy", (mask & 1) != 0 ? null : modifier);
        node.policy = new LayoutPolicy("lazy", (mask & 16) != 0 ? null : verticalArrangement, null);
        LazyListScope scope = new LazyListScope();
        ((Function1<Object, Object>) content).invoke(scope);
        int position = 0;
        for (Object[] entry : scope.entries) {
            int count = (Integer) entry[0];
            for (int index = 0; index < (count < 0 ? 1 : count); index++) {
                impl.startReplaceGroup(position++);
                if (count < 0) {
                    ((Function3<Object, Object, Object, Object>) entry[1]).invoke(ItemScope.INSTANCE, impl, 0);
                } else {
                    ((Function4<Object, Object, Object, Object, Object>) entry[1]).invoke(ItemScope.INSTANCE, index, impl, 0);
                }
                impl.endReplaceGroup();
            }
        }
        impl.endNode();
    }

    public static final Object noThreadElements = new Object();

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Object updateThreadContext(Object context, Object countOrElement) {
        return noThreadElements;
    }

    public static void restoreThreadContext(Object context, Object oldState) {
    }

    /** "Open in <source>" for a track from a named app, "Listen" for one entered by hand or of no source. */
    public static String trackActionLabel(NowPlaying track) {
        String source = track.source != null ? StringUtils.trim(track.source).toString() : null;
        return source != null && !source.isEmpty() && !source.startsWith("Manual") ? "Open in " + source : "Listen";
    }
}
