/*
 * Saves where TeamRepositoryImpl.addMembersToTeam stopped and restarts it on resume, passing this
 * object back as its continuation.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TeamRepositoryImpl.addMembersToTeam. */
public final class AddMembersToTeamContinuation extends ContinuationImpl {
   public TeamRepositoryImpl previous;
   public Object result;
   public final TeamRepositoryImpl owner;
   public int label;

   public AddMembersToTeamContinuation(TeamRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the top bit changes; the step number in the low bits stays as it was.
      this.label |= Integer.MIN_VALUE;
      // Both ordinary arguments are null, so anything from before the suspension reaches the owner
      // only through this object's fields and result.
      return owner.addMembersToTeam(null, null, this);
   }

}
