// Stand-in: a class of several library members: static n = Compose's Alignment.Top, o = Alignment.CenterVertically, p =
// Alignment.Start, i = Alignment.Center; an instance's n = material3's BottomSheetDefaults.DragHandle, shown
// as a plain box.
package unnamed;

public class v1 {
    public static final zb n = Alignments.TOP;
    public static final zb o = Alignments.CENTER_VERTICALLY;
    public static final HorizontalAlignment p = Alignments.START;
    public static final BoxAlignment i = Alignments.CENTER;

    public void n(UiModifier modifier, float width, float height, ax0 shape, long color, Composer composer, int changed) {
        ((UiComposerImpl) composer).emit("box", modifier);
    }
}
