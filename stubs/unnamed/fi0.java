// Stand-in: Compose's DeactivateCurrentGroup change-list operation (c).
package unnamed;

public final class fi0 {
    public static final fi0 c = new fi0();

    private fi0() {
    }
}
