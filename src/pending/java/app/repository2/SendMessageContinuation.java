/*
 * Resumes MessageRepositoryImpl.sendMessage. It returns the suspension marker unchanged or wraps a
 * finished value in kotlin.Result.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.sendMessage. */
public final class SendMessageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MessageRepositoryImpl owner;

   public SendMessageContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Sets the top bit and keeps the step in the low bits.
      this.label |= Integer.MIN_VALUE;
      Object value =
            owner.sendMessage(null, this);
      // Wrapping happens only when the owner completed; returning the marker as is lets the
      // suspension reach the caller.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
