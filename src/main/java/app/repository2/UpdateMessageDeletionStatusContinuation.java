/*
 * Carries MessageRepositoryImpl.updateMessageDeletionStatus across suspensions, with value, cached
 * and a boolean flag saved between steps.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.updateMessageDeletionStatus. */
public final class UpdateMessageDeletionStatusContinuation extends ContinuationImpl {
   public MessageRepositoryImpl previous;
   public Object result;
   public final MessageRepositoryImpl owner;
   public int label;
   public Object value;
   public Object cached;
   public boolean flag;

   public UpdateMessageDeletionStatusContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1 with its step kept.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the three object arguments and the literal false for the boolean, not the
      // saved flag.
      return owner.updateMessageDeletionStatus(null, null, null, false, this);
   }

}
