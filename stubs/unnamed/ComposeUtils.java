// Stand-in: R8-merged holder; update = Updater.set, spacer = Spacer, compoundKeyHashOf = the composer's
// compound key hash.
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void update(jj composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void spacer(jj composer, UiModifier modifier) {
        Updater.spacer(composer, modifier);
    }

    public static int compoundKeyHashOf(jj composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }
}
