/*
 * Resumes MessageRepositoryImpl.updateMessageSyncStatus, carrying the resumed value, a step label,
 * a repository reference and a MessageStatus2 between calls.
 */
package app.repository2;

import app.model.state.MessageStatus2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.updateMessageSyncStatus. */
public final class UpdateMessageSyncStatusContinuation extends ContinuationImpl {
   public MessageRepositoryImpl previous;
   public Object result;
   public final MessageRepositoryImpl owner;
   public int label;
   /**
    * The MessageStatus2 saved before a suspension. All three ordinary arguments are null on
    * re-entry.
    */
   public MessageStatus2 value;

   public UpdateMessageSyncStatusContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORs in Integer.MIN_VALUE and keeps the low step bits.
      this.label |= Integer.MIN_VALUE;
      return owner.updateMessageSyncStatus(null, null, null, this);
   }
}
