// Stand-in: R8-merged holder; updateChangedFlags = Compose's updateChangedFlags (see ChangedFlags).
package unnamed;

public final class Timeouts {
    private Timeouts() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}
