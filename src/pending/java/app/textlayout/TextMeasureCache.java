/*
 * Estimates the height of text with a given line count by measuring a one-line and a two-line
 * sample once and extrapolating linearly, then returns constraints that keep the incoming width
 * bounds and max height and swap in that estimate as the min height. baseWidth holds the one-line
 * measurement and widthDelta the extra per added line; both start as NaN and are filled on the
 * first computeLineOffset call.
 */
package app.textlayout;

import app.density.Density;
import app.geometry2.Constraints;
import app.geometry2.FontFamily;
import app.geometry2.FontLoader;
import app.math.LazyKt;
import app.wrappers.Brush;
import face.parcel.ConstraintsPacker;

public final class TextMeasureCache {
   public final FontFamily fontFamily;
   public final Brush textStyle;
   public final FontLoader fontLoader;
   public final Density density;
   public final Brush resolvedStyle;
   public float widthDelta;
   public float baseWidth;
   public static TextMeasureCache cachedInstance;

   public TextMeasureCache(FontFamily fontFamily, Brush textStyle, FontLoader fontLoader, Density density) {
      this.fontFamily = fontFamily;
      this.textStyle = textStyle;
      this.fontLoader = fontLoader;
      this.density = density;
      this.resolvedStyle = com.bumptech.glide.e_2.i(textStyle, fontFamily);
      // NaN marks "not yet measured"; the first computeLineOffset call replaces both values.
      this.widthDelta = Float.NaN;
      this.baseWidth = Float.NaN;
   }

   public final long computeLineOffset(int lineCount, long constraints) {
      float base = this.baseWidth;
      float delta = this.widthDelta;
      int height = 0;
      // Measure the one and two line samples once and cache the results
      if (Float.isNaN(base) || Float.isNaN(delta)) {
         String singleLine = TextMeasureConstants.singleLineSample;
         long singleConstraints = ConstraintsPacker.packDefault(0, 0, 15);
         base = com.bumptech.glide.c_2.b(singleLine, this.resolvedStyle, singleConstraints, this.fontLoader, this.density, null, 1, 96).b();

         String doubleLine = TextMeasureConstants.doubleLineSample;
         long doubleConstraints = ConstraintsPacker.packDefault(0, 0, 15);
         delta = com.bumptech.glide.c_2.b(doubleLine, this.resolvedStyle, doubleConstraints, this.fontLoader, this.density, null, 2, 96).b() - base;
         this.baseWidth = base;
         this.widthDelta = delta;
      }

      // Worked example: base 20, delta 18, three lines gives 18 * 2 + 20 = 56. A line count of 0
      // gives base minus delta, which may fall below zero.
      if (lineCount != 1) {
         int rounded = LazyKt.roundToInt(delta * (float)(lineCount - 1) + base);
         // A negative estimate leaves the height at 0.
         if (rounded >= 0) {
            height = rounded;
         }

         // The estimate never exceeds the incoming max height, so the packed min stays at or below
         // the max.
         int limit = Constraints.getMaxHeight(constraints);
         if (height > limit) {
            height = limit;
         }
      } else {
         // For a single line the incoming min height is kept, not the measured sample.
         height = Constraints.getMinHeight(constraints);
      }

      int maxHeight = Constraints.getMaxHeight(constraints);
      // Only the min height changes; the width bounds and max height are passed through from the
      // incoming constraints.
      return ConstraintsPacker.pack(Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints), height, maxHeight);
   }
}
