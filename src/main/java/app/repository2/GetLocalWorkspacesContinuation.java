/*
 * Resumes WorkspaceRepositoryImpl.getLocalWorkspaces, which takes no ordinary arguments, so only
 * result and label pass between suspensions.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of WorkspaceRepositoryImpl.getLocalWorkspaces. */
public final class GetLocalWorkspacesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WorkspaceRepositoryImpl owner;

   public GetLocalWorkspacesContinuation(WorkspaceRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Flags the label through its top bit and keeps the low bits that hold the step number.
      this.label |= Integer.MIN_VALUE;
      return owner.getLocalWorkspaces(this);
   }

}
