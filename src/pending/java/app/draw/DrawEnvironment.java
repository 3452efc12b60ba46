package app.draw;

/** Environment for the drawing modifier: provides density, layout direction, and size */
public interface DrawEnvironment {
   /**
    * Returns the size
    */
   long getSize();

   /**
    * Returns the density
    */
   m1.b_2 getDensity();

   /**
    * Returns the layout direction
    */
   m1.l_2 getLayoutDirection();
}
