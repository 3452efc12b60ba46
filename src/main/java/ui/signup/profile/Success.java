/*
 * Profile-creation state for a working form whose only data is whether the next button is enabled;
 * states with the same flag are equal.
 */
package ui.signup.profile;


public final class Success extends ProfileCreateState {
   public final boolean nextEnabled;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Success)) {
         return false;
      } else {
         Success that = (Success)other;
         if (this.nextEnabled != that.nextEnabled) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 match Boolean.hashCode for true and false.
      return this.nextEnabled?1231:1237;
   }

   @Override
   public String toString() {
      return new StringBuilder("Success(nextEnabled=").append(this.nextEnabled).append(")").toString();
   }

   public Success(boolean nextEnabled) {
      this.nextEnabled = nextEnabled;
   }
}
