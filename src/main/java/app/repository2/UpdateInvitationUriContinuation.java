/*
 * Saves the paused state of WorkspaceRepositoryImpl.updateInvitationUri, with two strings and a
 * repository reference kept across a suspension.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of WorkspaceRepositoryImpl.updateInvitationUri. */
public final class UpdateInvitationUriContinuation extends ContinuationImpl {
   public WorkspaceRepositoryImpl previous;
   public String name;
   public String value;
   public Object result;
   public final WorkspaceRepositoryImpl owner;
   public int label;

   public UpdateInvitationUriContinuation(WorkspaceRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORs in the sign bit and keeps the step bits, so a label of 1 becomes Integer.MIN_VALUE |
      // 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the strings saved earlier are in name and value.
      return owner.updateInvitationUri(null, this);
   }

}
