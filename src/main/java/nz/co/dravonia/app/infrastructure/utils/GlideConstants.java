/*
 * Holds a zero constant; loading the class also encodes a Glide transformation name as UTF-8
 * bytes.
 */
package nz.co.dravonia.app.infrastructure.utils;

import java.nio.charset.Charset;

public abstract class GlideConstants {
   public static final int DEFAULT_VALUE = 0;

   static {
      Charset charset = Charset.forName("UTF-8");
      "com.bumptech.glide.transformations.FillSpace".getBytes(charset);
   }
}
