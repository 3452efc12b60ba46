package ui.signup.profile;

import com.google.android.gms.internal.measurement.m3_2;

import app.ui2.DialogUtils;

/**
 * Tells the view model whether a name field is blank. true means at least one of first or last
 * name is blank.
 */
public final class ProfileTextChanged extends DialogUtils {
   public final boolean empty;

   public ProfileTextChanged(boolean empty) {
      this.empty = empty;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileTextChanged)) {
         return false;
      } else {
         ProfileTextChanged that = (ProfileTextChanged)other;
         if (this.empty != that.empty) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // These are the values Boolean.hashCode gives: 1231 for true, 1237 for false.
      return this.empty?1231:1237;
   }

   @Override
   public String toString() {
      return m3_2.o(new StringBuilder("ProfileTextChanged(empty="), this.empty, ")");
   }
}
