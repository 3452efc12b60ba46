/*
 * Resumes TeamRepositoryImpl.createTeamWithMembers after a suspension by handing it this object,
 * which holds the resumed value and the step counter.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TeamRepositoryImpl.createTeamWithMembers. */
public final class CreateTeamWithMembersContinuation extends ContinuationImpl {
   public TeamRepositoryImpl previous;
   public Object result;
   public final TeamRepositoryImpl owner;
   public int label;

   public CreateTeamWithMembersContinuation(TeamRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORs in Integer.MIN_VALUE, so a label of 2 becomes Integer.MIN_VALUE | 2 and the step
      // number survives.
      this.label |= Integer.MIN_VALUE;
      // Passes null for both ordinary arguments; the owner's earlier inputs are not sent again.
      return owner.createTeamWithMembers(null, null, this);
   }

}
