/*
 * Fixed DrawEnvironment with an unspecified size, left-to-right layout and unit density;
 * DrawDensityScope uses the shared INSTANCE until a node installs itself as the environment.
 */
package app.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultDrawEnvironment implements DrawEnvironment {
   @Override
   public final long getSize() {
      return unspecifiedSize;
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return layoutDirection;
   }
   public static final DefaultDrawEnvironment INSTANCE = new DefaultDrawEnvironment();
   // Size.Unspecified: width and height both NaN, packed as a Size holds them.
   public static final long unspecifiedSize =
         ((long) Float.floatToRawIntBits(Float.NaN) << 32) | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);
   public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
   /**
    * Density 1 with font scale 1, so DrawDensityScope's divisions and multiplications by density
    * return their input unchanged.
    */
   public static final Density density = DensityKt.Density(1.0f, 1.0f);

   @Override
   public final Density getDensity() {
      return density;
   }
}
