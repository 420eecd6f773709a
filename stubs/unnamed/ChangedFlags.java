// Stand-in: a holder of several library members; update = Compose's updateChangedFlags, the changed flags a restart block passes
// on (an argument that differed now reads as the same, a static one stays static).
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & ~(low | high)) | low | (high >> 1) | ((low << 1) & high);
    }
}
