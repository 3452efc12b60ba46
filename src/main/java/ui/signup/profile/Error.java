/*
 * Profile-creation state wrapping the failure that ended the flow; the constructor rejects a null
 * throwable via checkParameterNotNull, which lets hashCode and toString use it without a null
 * check.
 */
package ui.signup.profile;

import app.ui.conversation.ConversationScreensKt;

public final class Error extends ProfileCreateState {
   public final Throwable throwable;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Error)) {
         return false;
      } else {
         Error that = (Error)other;
         // Equality defers to the wrapped throwable's own equals, so two Error states wrapping
         // equal exceptions are equal.
         if (!ConversationScreensKt.areEqual(this.throwable, that.throwable)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.throwable.hashCode();
   }

   @Override
   public String toString() {
      return "Error(throwable=" + this.throwable + ")";
   }

   public Error(Throwable throwable) {
      ConversationScreensKt.checkParameterNotNull(throwable, "throwable");
      this.throwable = throwable;
   }
}
