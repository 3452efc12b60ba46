/*
 * Resumes ContactRepositoryImpl.syncWorkspaces, a method with no ordinary arguments, carrying the
 * resumed value, a label and a cached value across suspensions.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ContactRepositoryImpl.syncWorkspaces. */
public final class SyncContactWorkspacesContinuation extends ContinuationImpl {
   public Object result;
   public final ContactRepositoryImpl owner;
   public int label;
   public Object cached;

   public SyncContactWorkspacesContinuation(ContactRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit; the low bits still hold the resume point, so a label of 2 becomes
      // Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      return owner.syncWorkspaces(this);
   }

}
