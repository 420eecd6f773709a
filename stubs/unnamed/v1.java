// Stand-in: R8-merged class: static n = Compose's Alignment.Top, o = Alignment.CenterVertically, p =
// Alignment.Start, i = Alignment.Center.
package unnamed;

public class v1 {
    public static final zb n = Alignments.TOP;
    public static final zb o = Alignments.CENTER_VERTICALLY;
    public static final HorizontalAlignment p = Alignments.START;
    public static final BoxAlignment i = Alignments.CENTER;
}
