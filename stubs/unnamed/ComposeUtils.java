// Stand-in: a holder of several library members; update = Updater.set, spacer = Spacer, compoundKeyHashOf = the composer's
// compound key hash, boldWeight = FontWeight.Bold, border = Modifier.border (not drawn),
// rememberCompositionContext, handleUncaught = kotlinx's handleUncaughtCoroutineException (the thread's handler).
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void update(Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void spacer(Composer composer, UiModifier modifier) {
        Updater.spacer(composer, modifier);
    }

    public static int compoundKeyHashOf(Composer composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static FontWeight boldWeight() {
        return FontWeight.BOLD;
    }

    public static UiModifier border(UiModifier modifier, float width, long color, Object shape) {
        return modifier;
    }

    /** The context a subcomposition composes in: the stand-in composes it in the same composer. */
    public static UiComposerImpl rememberCompositionContext(Composer composer) {
        return (UiComposerImpl) composer;
    }

    public static void handleUncaught(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
