// Stand-in: a holder of several library members; updateChangedFlags = Compose's updateChangedFlags (see ChangedFlags).
package unnamed;

public final class Timeouts {
    private Timeouts() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}
