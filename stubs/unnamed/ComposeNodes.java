// Stand-in: Compose's Updater.set and Spacer under the names BleCards.kt calls them by.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void updateProperty(jj composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void spacer(jj composer, UiModifier modifier) {
        Updater.spacer(composer, modifier);
    }
}
