// R8-merged holder. Stand-in member: h = Compose's RectangleShape.
package unnamed;

public final class gc1 {
    public static final u60 h = new u60();

    private gc1() {
    }
}
