// Stand-in: Compose's Updater.set (a node setter applied to the current node) and Spacer, under the names
// NearbyUi calls them by.
package unnamed;

public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Object setter, Object value) {
        ((UiComposerImpl) composer).setProperty(setter, value);
    }

    public static void spacer(Composer composer, UiModifier modifier) {
        ((UiComposerImpl) composer).emit("spacer", modifier);
    }
}
