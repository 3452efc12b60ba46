/*
 * Resolves a color resource with the context's current theme and wraps the ARGB int as a Compose
 * Color, packed into a long.
 */
package app.ui.resources;

import android.content.Context;

public final class ColorResourceLoader {
   public static final ColorResourceLoader INSTANCE = new ColorResourceLoader();

   public final long loadColor(Context context, int colorRes) {
      return androidx.compose.ui.graphics.ColorKt.Color(context.getResources().getColor(colorRes, context.getTheme()));
   }
}
