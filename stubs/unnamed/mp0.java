// Stand-in: a holder of several library members; q = Compose's Int.sp (see TextUnits).
package unnamed;

public final class mp0 {
    private mp0() {
    }

    public static long q(int value) {
        return TextUnits.sp(value);
    }
}
