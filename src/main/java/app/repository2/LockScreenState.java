/*
 * Session state with the code LOCK_SCREEN that carries a Token. Two instances are equal exactly
 * when their tokens are equal.
 */
package app.repository2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.Token;

public final class LockScreenState extends SessionState {
   public final Token token;

   public LockScreenState(Token token) {
      super("LOCK_SCREEN");
      this.token = token;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance returns true at once. Any other type gives false. Otherwise
      // Intrinsics.areEqual compares the tokens and treats two null tokens as equal.
      if (this != other) {
         if (!(other instanceof LockScreenState)) {
            return false;
         } else {
            LockScreenState state = (LockScreenState) other;
            return Intrinsics.areEqual(this.token, state.token);
         }
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      Token token = this.token;
      // A null token hashes to 0, which agrees with equals treating two null-token states as
      // equal.
      return token != null ? token.hashCode() : 0;
   }
   @Override
   public final String toString() {
      return "LockScreen(currentToken=" + this.token + ")";
   }
}
