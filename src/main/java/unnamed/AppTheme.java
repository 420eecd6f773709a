package unnamed;

import androidx.compose.foundation.layout.c;
import kotlin.Unit;

/**
 * The app's dark theme: the content fills the screen on the app's background, the colour of the navigation
 * bar (the activity's theme is Material dark, so text without a colour of its own is light).
 */
public final class AppTheme {
    private AppTheme() {
    }

    public static void render(Object content, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1071173393);
        impl.openNode("box", androidx.compose.foundation.a.c(Palette.background, c.b));
        impl.invokeContent(content);
        impl.endNode();
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = (Func2) (next, ignored) -> {
                render(content, (UiComposer) next, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
