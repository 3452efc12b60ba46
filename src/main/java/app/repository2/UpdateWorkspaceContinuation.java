/*
 * Holds the paused state of WorkspaceRepositoryImpl.updateWorkspace, including a Workspace and a
 * repository reference kept across a suspension.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.Workspace;

/** Continuation of WorkspaceRepositoryImpl.updateWorkspace. */
public final class UpdateWorkspaceContinuation extends ContinuationImpl {
   public WorkspaceRepositoryImpl previous;
   public Object result;
   public final WorkspaceRepositoryImpl owner;
   public int label;
   /**
    * The Workspace saved across the suspension; the re-entry below passes null for the first
    * argument.
    */
   public Workspace workspace;

   public UpdateWorkspaceContinuation(WorkspaceRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the top bit only, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return owner.updateWorkspace(null, this);
   }

}
