/*
 * Resumes MessageRepositoryImpl.updateMessage. It returns the suspension marker unchanged or boxes
 * a finished value in kotlin.Result.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.updateMessage. */
public final class UpdateMessageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MessageRepositoryImpl owner;

   public UpdateMessageContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Adds the sign bit and keeps the step in the low bits.
      this.label |= Integer.MIN_VALUE;
      // Both ordinary arguments are null on re-entry.
      Object value = owner.updateMessage(null, null, this);
      // The marker is compared by identity so a suspension is not wrapped; a completed value
      // becomes a new Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
