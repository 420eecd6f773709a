/*
 * Describes a text foreground painted with a shader brush at a given opacity rather than a solid
 * color: color() reports ColorValues.unspecified, while brush() and alpha() return the stored
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements TextForeground {
   public final ShaderBrushValue brush;
   public final float alpha;

   public BrushStyle(ShaderBrushValue brush, float alpha) {
      this.brush = brush;
      this.alpha = alpha;
   }

   /**
    * Returns ColorValues.unspecified on every call, because the paint comes from the brush.
    */
   @Override
   public final long color() {
      int flags = ColorValues.flags;
      return ColorValues.unspecified;
   }

   @Override
   public final PaintBrush brush() {
      return this.brush;
   }

   @Override
   public final float alpha() {
      return this.alpha;
   }

   /**
    * alpha uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches
    * Float.hashCode below.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushStyle)) {
         return false;
      } else {
         BrushStyle style = (BrushStyle)other;
         if (!Intrinsics.areEqual(this.brush, style.brush)) {
            return false;
         } else {
            return Float.compare(this.alpha, style.alpha) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses both fields, as equals does: the brush hash times 31 plus the alpha hash.
      return Float.hashCode(this.alpha) + this.brush.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return Outlined.appendFloatAndClose(new StringBuilder("BrushStyle(value=").append(this.brush).append(", alpha="), this.alpha, ')');
   }
}
