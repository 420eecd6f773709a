/*
 * Declares an abstract drawing surface whose operations take float coordinates, long-valued
 * positions and sizes, and paint handles, along with calls for path building, state save and
 * restore, depth toggles, stroke width, font and matrix transforms. fillRect is the only
 * implemented member and forwards a Bounds to drawRectFilled.
 */
package unnamed;

public interface DrawCanvas {
   /**
    * Passes the rect's edges in left, top, right, bottom order with mode 1; this helper offers no
    * other mode.
    */
   static void fillRect(DrawCanvas canvas, Bounds rect) {
      canvas.drawRectFilled(rect.left, rect.top, rect.right, rect.bottom, 1);
   }

   void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHandle paint);

   void drawCircle(float radius, long center, PaintHandle paint);

   void drawImage(ImageHandle image, long offset, long size, PaintHandle paint);

   void drawLine(long start, long end, PaintHandle paint);

   void drawOval(float left, float top, float right, float bottom, PaintHandle paint);

   void drawPath(ImageHandle image, PaintHandle paint);

   void drawRect(float left, float top, float right, float bottom, PaintHandle paint);

   void drawRectFilled(float left, float top, float right, float bottom, int mode);

   void drawText(ShapeData shape, PaintHandle paint);

   void enableDepth();

   void disableDepth();

   void lineTo(float x, float y);

   void moveTo(float x, float y);

   void restore();

   void save();

   void setFont(ShapeData shape);

   void setStrokeWidth(float width);

   void transform(float[] matrix);
}
