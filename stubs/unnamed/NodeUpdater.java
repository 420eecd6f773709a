// Stand-in: Compose's Updater.set under the name PeerRadar calls it by.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }
}
