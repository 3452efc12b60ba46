/*
 * Carries AuthRepositoryImpl.logout across suspensions, keeping a SessionState and a repository
 * reference saved before a pause.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of AuthRepositoryImpl.logout. */
public final class LogoutContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SessionState state;
   public final AuthRepositoryImpl owner;
   public AuthRepositoryImpl previous;

   public LogoutContinuation(AuthRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Adds only the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the saved state is in state.
      return owner.logout(null, this);
   }
}
