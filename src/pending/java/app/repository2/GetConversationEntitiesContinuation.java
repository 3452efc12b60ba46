/*
 * Resumes ConversationRepositoryImpl.getConversationEntities, carrying only the resumed value and
 * a label between calls.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.getConversationEntities. */
public final class GetConversationEntitiesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ConversationRepositoryImpl owner;

   public GetConversationEntitiesContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORs in Integer.MIN_VALUE and keeps the low bits that hold the step.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry.
      return owner.getConversationEntities(null, this);
   }

}
