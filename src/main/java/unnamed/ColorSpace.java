/*
 * Contract for a layout coordinate system: it converts packed long positions between local, root,
 * window and screen space, and relates itself to another such system or to its parent.
 */
package unnamed;

public interface ColorSpace {
    boolean isAttached();

    void transformToScreen(float[] matrix);

    void transformFrom(ColorSpace source, float[] matrix);

    RectBounds localBoundingBoxOf(ColorSpace source, boolean clipBounds);

    long getSize();

    long windowToLocal(long position);

    long localToRoot(long position);

    long localToWindow(long position);

    ColorSpace getParentCoordinates();

    long localPositionOf(ColorSpace source, long position);

    long localToScreen(long position);
}
