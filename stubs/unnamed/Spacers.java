// Stand-in: Compose's Spacer(modifier) composable.
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(UiModifier modifier, Composer composer, int changed) {
        Updater.spacer(composer, modifier);
    }
}
