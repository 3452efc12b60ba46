/*
 * Profile-creation event that moves on to the password step, carrying the registration request
 * built so far; equality, hashing and printing all go through that one request.
 */
package ui.signup.profile;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

public final class NavigateToPassword extends ProfileCreateEvent {
   public final RegisterUserRequest registerUser;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToPassword)) {
         return false;
      } else {
         NavigateToPassword that = (NavigateToPassword)other;
         // Equal when the requests compare equal, so two navigations with the same registration
         // data count as the same event.
         if (!ConversationScreensKt.areEqual(this.registerUser, that.registerUser)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.registerUser.hashCode();
   }

   @Override
   public String toString() {
      return "NavigateToPassword(registerUser=" + this.registerUser + ")";
   }

   public NavigateToPassword(RegisterUserRequest registerUser) {
      // Rejecting null here is what lets hashCode and toString use registerUser without checks.
      ConversationScreensKt.checkParameterNotNull(registerUser, "registerUser");
      this.registerUser = registerUser;
   }
}
