/*
 * Session state with the code SESSION_TIMEOUT that carries a Token and a timeout in milliseconds.
 * Both equality and hash use the two fields.
 */
package app.repository2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.Token;

public final class SessionTimeoutState extends SessionState {
   public final Token token;
   public final long timeoutInMillis;
   public SessionTimeoutState(Token token, long timeoutInMillis) {
      super("SESSION_TIMEOUT");
      this.token = token;
      this.timeoutInMillis = timeoutInMillis;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SessionTimeoutState)) {
            return false;
         }

         SessionTimeoutState state = (SessionTimeoutState) other;

         // Compares the tokens first with the null-tolerant Intrinsics.areEqual. Only when the
         // tokens match are the two timeouts compared.
         return !Intrinsics.areEqual(this.token, state.token) ?
                  false : this.timeoutInMillis == state.timeoutInMillis;

      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      Token token = this.token;
      int hash = token != null ? token.hashCode() : 0;
      long timeout = this.timeoutInMillis;
      // Folds the long by XORing its high half into its low half, then computes 31 * tokenHash +
      // fold. For example, a null token with timeout 5000 gives 0 * 31 + 5000 = 5000, and a
      // timeout of 1L << 32 folds to 1.
      return hash * 31 + (int)(timeout ^ timeout >>> 32);
   }

   @Override
   public final String toString() {
      return "SessionTimeout(currentToken=" + this.token + ", timeoutInMillis=" + this.timeoutInMillis + ")";
   }

}
