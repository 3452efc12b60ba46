/*
 * Throwable carrying only the id of a call that has ended, with value semantics: two instances
 * with the same callId are equal, hash alike and print as EndedCallException(callId=...).
 */
package call.errors;

import app.ui.conversation.ConversationScreensKt;

public final class EndedCallException extends Throwable {
   public final String callId;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndedCallException)) {
         return false;
      } else {
         EndedCallException that = (EndedCallException)other;
         if (!ConversationScreensKt.areEqual(this.callId, that.callId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      String id = this.callId;
      // A null callId hashes to 0 rather than throwing, so id-less instances still hash
      // consistently with equals.
      return id == null ? 0 : id.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("EndedCallException(callId=").append(this.callId).append(")").toString();
   }

   public EndedCallException(String callId) {
      this.callId = callId;
   }
}
