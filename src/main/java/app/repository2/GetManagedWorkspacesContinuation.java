/*
 * Carries UserInfoRepositoryImpl.getManagedWorkspaces across suspensions. invokeSuspend saves the
 * resumed value and calls the method again with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of UserInfoRepositoryImpl.getManagedWorkspaces. */
public final class GetManagedWorkspacesContinuation extends ContinuationImpl {
   public Object result;
   public final UserInfoRepositoryImpl owner;
   public int label;

   public GetManagedWorkspacesContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Setting Integer.MIN_VALUE leaves the step bits intact, so a label of 0 becomes exactly
      // Integer.MIN_VALUE.
      this.label |= Integer.MIN_VALUE;
      return owner.getManagedWorkspaces(this);
   }

}
