/*
 * Resumes TeamRepositoryImpl.updateMemberRole by calling it again with this object, which holds
 * the resumed value, the label and a repository reference.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TeamRepositoryImpl.updateMemberRole. */
public final class UpdateMemberRoleContinuation extends ContinuationImpl {
   public TeamRepositoryImpl previous;
   public Object result;
   public final TeamRepositoryImpl owner;
   public int label;

   public UpdateMemberRoleContinuation(TeamRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the top bit changes; the resume point stays in the low bits.
      this.label |= Integer.MIN_VALUE;
      // Both ordinary arguments are null on re-entry.
      return owner.updateMemberRole(null, null, this);
   }

}
