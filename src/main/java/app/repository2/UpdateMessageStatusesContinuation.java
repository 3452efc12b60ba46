/*
 * Keeps the paused state of MessageRepositoryImpl.updateMessageStatuses, including a Message and a
 * repository reference saved across a suspension point.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

/** Continuation of MessageRepositoryImpl.updateMessageStatuses. */
public final class UpdateMessageStatusesContinuation extends ContinuationImpl {
   public MessageRepositoryImpl previous;
   /**
    * The Message kept across the suspension; the re-entry below passes null for the first
    * argument.
    */
   public Message message;
   public Object result;
   public final MessageRepositoryImpl owner;
   public int label;

   public UpdateMessageStatusesContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Adds only the sign bit, so a label of 2 becomes Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      return owner.updateMessageStatuses(null, this);
   }

}
