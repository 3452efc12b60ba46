package app.imaging;

import android.media.ImageWriter;
import android.view.Surface;

import java.lang.reflect.Method;

public abstract class ImageWriterReflection {

   /** ImageWriter.newInstance(Surface, int, int) looked up by reflection, or null if absent. */
   public static final Method newInstanceMethod;

   static {
      Method m = null;
      try {
         // The lookup runs once, at class initialisation. Callers must check for null before
         // invoking, because this overload may be absent.
         m = ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
      } catch (NoSuchMethodException ex) {
         // leave null
      }
      newInstanceMethod = m;
   }
}
