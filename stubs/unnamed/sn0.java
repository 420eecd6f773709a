// Stand-in: R8-merged holder; p = Updater.set, a = Spacer.
package unnamed;

public final class sn0 {
    private sn0() {
    }

    public static void p(jj composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void a(jj composer, UiModifier modifier) {
        Updater.spacer(composer, modifier);
    }
}
