/*
 * Resumes UserInfoRepositoryImpl.createWorkspace with this object. It carries the resumed value, a
 * label and a pending value of type Object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of UserInfoRepositoryImpl.createWorkspace. */
public final class CreateWorkspaceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object pending;
   public final UserInfoRepositoryImpl owner;

   public CreateWorkspaceContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Sets the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      // All five ordinary arguments are null on re-entry; only fields here carry earlier state.
      return owner.createWorkspace(null, null, null, null, null, this);
   }
}
