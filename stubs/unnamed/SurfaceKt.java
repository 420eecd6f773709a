// Stand-in: material3's ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape,
// containerColor, ...content) and rememberModalBottomSheetState: a sheet node whose content (a ColumnScope
// lambda) is composed into it, with PeerSummary.SCOPE as its scope; ComposeHostView shows it over the screen
// and dismisses it from its scrim.
package unnamed;

public final class SurfaceKt {
    private SurfaceKt() {
    }

    public static void surface(Object onDismissRequest, UiModifier modifier, Object sheetState, float sheetMaxWidth,
            Object shape, long containerColor, long contentColor, long tonalElevation, Object scrimColor,
            Object dragHandle, Object windowInsets, Object content, Composer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        EmittedNode node = impl.openNode("sheet", modifier);
        node.action = onDismissRequest;
        node.hasColor = true;
        node.color = containerColor;
        impl.invokeContent(PeerSummary.SCOPE, content);
        impl.endNode();
    }

    public static Object surfaceDefaults(Composer composer, int changed, int mask) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object state = impl.rememberedValue();
        if (state == ComposerSentinels.EMPTY) {
            state = new Object();
            impl.updateRememberedValue(state);
        }
        return state;
    }
}
