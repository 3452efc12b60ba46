/*
 * Keeps the paused state of AuthRepositoryImpl.refreshToken, including a Token and an
 * AuthRepositoryImpl reference saved across a suspension.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.Token;

/** Continuation of AuthRepositoryImpl.refreshToken. */
public final class RefreshTokenContinuation extends ContinuationImpl {
   public Token token;
   public Object result;
   public AuthRepositoryImpl previous;
   public final AuthRepositoryImpl owner;
   public int label;

   public RefreshTokenContinuation(AuthRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Adds the top bit only, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the Token kept from before the suspension is in
      // the token field.
      return owner.refreshToken(null, this);
   }

}
