// Stand-in: Compose's Updater.set under the name EventLogLambda calls it by.
package unnamed;

public final class Updaters {
    private Updaters() {
    }

    public static void set(Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }
}
