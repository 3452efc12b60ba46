/*
 * UI event telling the profile view model whether the form has an empty field, as a single boolean
 * that fully defines equality, hashing and printing.
 */
package ui.signup.profile;



public final class ProfileTextChanged extends ProfileCreateUiEvent {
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
      // Uses the same constants as Boolean.hashCode: 1231 for true, 1237 for false.
      return this.empty?1231:1237;
   }

   @Override
   public String toString() {
      return new StringBuilder("ProfileTextChanged(empty=").append(this.empty).append(")").toString();
   }
}
