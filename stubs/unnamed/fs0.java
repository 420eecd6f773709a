// Stand-in: a holder of several library members; a = Compose's RoundedCornerShape(dp) (see Shapes).
package unnamed;

public final class fs0 {
    private fs0() {
    }

    public static CornerShape a(float radius) {
        return Shapes.rounded(radius);
    }
}
