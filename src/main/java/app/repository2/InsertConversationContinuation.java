/*
 * Holds the paused state of ConversationRepositoryImpl.insertConversation, including a
 * ConversationEntity kept in value across a suspension point.
 */
package app.repository2;

import app.data.ConversationEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.insertConversation. */
public final class InsertConversationContinuation extends ContinuationImpl {
   public ConversationRepositoryImpl previous;
   /**
    * The entity saved before the suspension; the re-entry below passes null where the entity
    * argument goes.
    */
   public ConversationEntity value;
   public Object result;
   public final ConversationRepositoryImpl owner;
   public int label;

   public InsertConversationContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Only the sign bit is added, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return owner.insertConversation(null, this);
   }

}
