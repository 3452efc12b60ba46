/*
 * Resumes ConversationRepositoryImpl.syncConversations, which takes no ordinary arguments,
 * carrying the resumed value, a label and a repository reference.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.syncConversations. */
public final class SyncConversationsContinuation extends ContinuationImpl {
   public ConversationRepositoryImpl previous;
   public Object result;
   public final ConversationRepositoryImpl owner;
   public int label;

   public SyncConversationsContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the top bit is set, so the resume point in the low bits survives.
      this.label |= Integer.MIN_VALUE;
      return owner.syncConversations(this);
   }

}
