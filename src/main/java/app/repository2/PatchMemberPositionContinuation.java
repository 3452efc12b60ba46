/*
 * Lets UserInfoRepositoryImpl.patchMemberPosition continue after a suspension, carrying the
 * resumed value, the step label and a saved repository reference.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of UserInfoRepositoryImpl.patchMemberPosition. */
public final class PatchMemberPositionContinuation extends ContinuationImpl {
   public UserInfoRepositoryImpl previous;
   public Object result;
   public final UserInfoRepositoryImpl owner;
   public int label;

   public PatchMemberPositionContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORing with Integer.MIN_VALUE keeps the step bits, so a label of 2 becomes
      // Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      // All three ordinary arguments are null on re-entry.
      return owner.patchMemberPosition(null, null, null, this);
   }

}
