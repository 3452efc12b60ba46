/*
 * Keys values by a Resources.Theme and an int id. Two keys are equal only when their themes are
 * equal and their ids match, and the hash combines both.
 */
package app.ui.resources;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

public final class ThemeKey {
   public final Resources.Theme theme;
   public final int id;

   /**
    * The constructor takes the id before the theme, the reverse of the field order.
    */
   public ThemeKey(int id, Resources.Theme theme) {
      this.theme = theme;
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ThemeKey)) {
         return false;
      } else {
         ThemeKey key = (ThemeKey)other;
         Resources.Theme otherTheme = key.theme;
         if(!Intrinsics.areEqual(this.theme, otherTheme)) {
            return false;
         } else {
            return this.id == key.id;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, a theme hash of 7 with id 2 gives 7*31+2 = 219.
      return this.theme.hashCode() * 31 + this.id;
   }

   @Override
   public final String toString() {
      // The text is labelled Key(...), not ThemeKey.
      StringBuilder builder = new StringBuilder("Key(theme=");
      StringBuilder prefix = builder.append(this.theme).append(", id=");
      return prefix.append(this.id).append(')').toString();
   }
}
