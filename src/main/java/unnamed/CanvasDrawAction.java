/*
 * A one-argument callback whose behaviour is fixed by the id captured at construction. Ids 0, 1
 * and 2 place a measured item into a placement area: at a given position, centred in a width and
 * height, or at the negated offsets. Any other id adds the selection path of a character range in
 * a paragraph slot to a shared path holder. The constructors set the fields, only invoke reads
 * them, and invoke returns Unit whatever the branch.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import kotlin.Unit;

public final class CanvasDrawAction extends ArityLambda implements Consumer {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 are placement modes, and any other value draws a
     * selection path.
     */
    public final int $$id;
    /**
     * In the placement branches this is the x position or available width. In the path branch it
     * is the start offset of the range.
     */
    public final int $width;
    /**
     * Either the MeasuredItem to place or the PathHolder that receives the path, depending on the
     * id.
     */
    public final Object $painter;
    /**
     * In the placement branches this is the y position or available height. In the path branch it
     * is the end offset of the range.
     */
    public final int $height;

    public CanvasDrawAction(Object painter, int width, int height, int id) {
        super(1);
        this.$$id = id;
        this.$painter = painter;
        this.$width = width;
        this.$height = height;
    }

    /**
     * Fixes the id at 1, so instances built this way always centre the item.
     */
    public CanvasDrawAction(int width, MeasuredItem item, int height) {
        super(1);
        this.$$id = 1;
        this.$width = width;
        this.$painter = item;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.$$id;
        int height = this.$height;
        int width = this.$width;
        Object painter = this.$painter;
        switch (id) {
            case 0:
                PlacementArea.place((PlacementArea) arg, (MeasuredItem) painter, width, height);
                break;
            case 1:
                PlacementArea area = (PlacementArea) arg;
                // For example, width 100 with item width 40 gives x = 30, and height 50 with item
                // height 20 gives y = 15.
                MeasuredItem item = (MeasuredItem) painter;
                // Centre the item inside the available width and height
                PlacementArea.place(area, item, IoUtils.roundToInt((width - item.width) / 2.0f), IoUtils.roundToInt((height - item.height) / 2.0f));
                break;
            case 2:
                PlacementArea.place((PlacementArea) arg, (MeasuredItem) painter, -width, -height);
                break;
            default:
                ParagraphSlot slot = (ParagraphSlot) arg;
                PathHolder pathHolder = (PathHolder) painter;
                TextParagraph paragraph = slot.paragraph;
                // In this branch, width and height are offsets that the slot converts to indices
                // local to its own paragraph.
                int start = slot.toLocalIndex(width);
                int end = slot.toLocalIndex(height);
                CharSequence text = paragraph.charSequence;
                // Rejects negative, reversed or past-the-end ranges. A start equal to the end is
                // allowed.
                if (start < 0 || start > end || end > text.length()) {
                    throw new IllegalArgumentException("start(" + start + ") or end(" + end + ") is out of range [0.." + text.length() + "], or start > end!");
                }
                Path path = new Path();
                LineLayout lineLayout = paragraph.layout;
                lineLayout.layout.getSelectionPath(start, end, path);
                int topPadding = lineLayout.topPadding;
                // Shifts the path down by the layout's top padding so it lines up with the text
                // drawn below that padding. An empty path is left as it is.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                // Translates the path by the slot's top, so each paragraph's selection lands at
                // its own vertical place in the shared path.
                long offset = IoUtils.offset(0.0f, slot.top);
                Matrix matrix = new Matrix();
                matrix.setTranslate(Offsets.getX(offset), Offsets.getY(offset));
                path.transform(matrix);
                pathHolder.path.addPath(path, Offsets.getX(0L), Offsets.getY(0L));
                break;
        }
        return Unit.INSTANCE;
    }
}
