package app.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Environment for the drawing modifier: provides density, layout direction, and size */
public interface DrawEnvironment {
   /**
    * Returns the size
    */
   long getSize();

   /**
    * Returns the density
    */
   Density getDensity();

   /**
    * Returns the layout direction
    */
   LayoutDirection getLayoutDirection();
}
