/*
 * Resumes UserInfoRepositoryImpl.isWorkspaceTeamManager. The name field keeps a string across the
 * suspension, while the re-entry below sends null for the method's argument.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of UserInfoRepositoryImpl.isWorkspaceTeamManager. */
public final class IsWorkspaceTeamManagerContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public final UserInfoRepositoryImpl owner;

   public int label;

   public IsWorkspaceTeamManagerContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the top bit without disturbing the step number in the low bits.
      this.label |= Integer.MIN_VALUE;
      return owner.isWorkspaceTeamManager(null, this);
   }
}
