/*
 * UI event raised when the user presses next on the profile form, carrying the first and last name
 * as entered.
 */
package ui.signup.profile;


import app.ui.conversation.ConversationScreensKt;


public final class NextSelected extends ProfileCreateUiEvent {
   public final String firstName;
   public final String lastName;

   public NextSelected(String firstName, String lastName) {
      this.firstName = firstName;
      this.lastName = lastName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NextSelected)) {
         return false;
      } else {
         NextSelected that = (NextSelected)other;
         // First names are compared first; a mismatch there returns false without looking at last
         // names.
         if (!ConversationScreensKt.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!ConversationScreensKt.areEqual(this.lastName, that.lastName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the string hashes as first*31+last; e.g. "a" and "b" (97, 98) give 97*31+98 =
      // 3105.
      return this.firstName.hashCode() * 31 + this.lastName.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("NextSelected(firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(")").toString();
   }
}
