/*
 * Resumes MessageRepositoryImpl.sendNewMessage, keeping a string and a cached value across
 * suspension. A finished outcome is boxed in kotlin.Result.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.sendNewMessage. */
public final class SendNewMessageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object cached;
   public final MessageRepositoryImpl owner;
   public String name;

   public SendNewMessageContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // ORs in the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // All three ordinary arguments are null on re-entry.
      Object result = owner.sendNewMessage(null, null, null, this);
      // The COROUTINE_SUSPENDED marker is compared by identity and passed up; anything else is
      // wrapped in a new Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }

}
