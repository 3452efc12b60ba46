package app.draw;

import app.geometry.ColorValue;
import app.geometry2.UnitDensity;

public final class DefaultDrawEnvironment implements DrawEnvironment {
   @Override
   public final long getSize() {
      return unspecifiedSize;
   }

   @Override
   public final m1.l_2 getLayoutDirection() {
      return layoutDirection;
   }
   /**
    * Fallback used before a node attaches. Density is 1, so conversions are 1:1, size is
    * unspecified and direction is left-to-right.
    */
   public static final DefaultDrawEnvironment INSTANCE = new DefaultDrawEnvironment();
   public static final long unspecifiedSize = ColorValue.unspecified;
   public static final m1.l_2 layoutDirection = m1.l_2.Ltr;
   public static final UnitDensity density = new UnitDensity(1.0f, 1.0f);

   @Override
   public final m1.b_2 getDensity() {
      return density;
   }
}
