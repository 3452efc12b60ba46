/*
 * Throwable naming a call that is still in progress by its callId; equality, hashing and toString
 * depend on that one field, so instances built from the same id are interchangeable in comparisons
 * or as map keys.
 */
package call.errors;

import app.ui.conversation.ConversationScreensKt;

public final class OngoingCallException extends Throwable {
   public final String callId;

   public OngoingCallException(String callId) {
      this.callId = callId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OngoingCallException)) {
         return false;
      } else {
         OngoingCallException that = (OngoingCallException)other;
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
      int hash;
      // A null id maps to hash 0 instead of throwing.
      if (id == null) {
         hash = 0;
      } else {
         hash = id.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return new StringBuilder("OngoingCallException(callId=").append(this.callId).append(")").toString();
   }
}
