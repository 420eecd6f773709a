// Stand-in: Compose's SlotReader as ReusableContentHost reads it: the current group (g), its end (h), the
// parent (i); m skips to the group's end. The stand-in composer keeps its slots elsewhere, so it reads none.
package unnamed;

public final class wx0 {
    public int g;
    public int h;
    public int i;

    public void m() {
    }
}
