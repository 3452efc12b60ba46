/*
 * Continues WorkspaceRepositoryImpl.getWorkspaces after a suspension; flag keeps a boolean across
 * the pause.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of WorkspaceRepositoryImpl.getWorkspaces. */
public final class GetWorkspacesContinuation extends ContinuationImpl {
   public boolean flag;
   public Object result;
   public final WorkspaceRepositoryImpl owner;
   public int label;

   public GetWorkspacesContinuation(WorkspaceRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Sets the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      // Passes the literal false as the boolean argument, not the saved flag, and passes this
      // object as the continuation.
      return owner.getWorkspaces(false, this);
   }

}
