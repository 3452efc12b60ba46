/*
 * Throwable describing a failed attempt to start or join a call, holding a code and a message. The
 * message goes both to the Throwable superclass and to its own field, which getMessage returns,
 * and equals, hashCode and toString all use the code and message pair.
 */
package call.errors;

import app.ui.conversation.ConversationScreensKt;

public final class StartOrJoinCallException extends Throwable {
   public final String code;
   public final String message;

   public StartOrJoinCallException(String code, String message) {
      // Passing message to super keeps the Throwable's own detail message in step with the field.
      super(message);
      this.code = code;
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartOrJoinCallException)) {
         return false;
      } else {
         StartOrJoinCallException that = (StartOrJoinCallException)other;
         if (!ConversationScreensKt.areEqual(this.code, that.code)) {
            return false;
         } else if (!ConversationScreensKt.areEqual(this.message, that.message)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   @Override
   public int hashCode() {
      String codeValue = this.code;
      int messageHash = 0;
      int codeHash;
      if (codeValue == null) {
         codeHash = 0;
      } else {
         codeHash = codeValue.hashCode();
      }

      String messageValue = this.message;
      if (messageValue != null) {
         messageHash = messageValue.hashCode();
      }

      // Combines the field hashes as code*31+message, with null counting as 0; e.g. code "a" (hash
      // 97) and a null message give 97*31 = 3007.
      return codeHash * 31 + messageHash;
   }

   @Override
   public String toString() {
      return new StringBuilder("StartOrJoinCallException(code=").append(this.code).append(", message=").append(this.message).append(")").toString();
   }
}
