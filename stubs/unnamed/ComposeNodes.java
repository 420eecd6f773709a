// Stand-in: Compose's Updater.set and Spacer under the names BleCards.kt calls them by.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void updateProperty(Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void spacer(Composer composer, UiModifier modifier) {
        Updater.spacer(composer, modifier);
    }
}
