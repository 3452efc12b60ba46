/*
 * Resumes WorkspaceRepositoryImpl.syncWorkspaces, which takes only the continuation; cached holds
 * a value between steps.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of WorkspaceRepositoryImpl.syncWorkspaces. */
public final class SyncWorkspacesContinuation extends ContinuationImpl {
   public Object result;
   public Object cached;
   public final WorkspaceRepositoryImpl owner;
   public int label;

   public SyncWorkspacesContinuation(WorkspaceRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Adds Integer.MIN_VALUE to the label; the low bits keep the step, so a label of 1 becomes
      // Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return owner.syncWorkspaces(this);
   }

}
