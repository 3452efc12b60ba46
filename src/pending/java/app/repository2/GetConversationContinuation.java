/*
 * Resumes ConversationRepositoryImpl.getConversation and boxes a completed outcome in
 * kotlin.Result. A suspension is passed up as the marker.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.getConversation. */
public final class GetConversationContinuation extends ContinuationImpl {
   public ConversationRepositoryImpl previous;
   public Object result;
   public final ConversationRepositoryImpl owner;
   public int label;

   public GetConversationContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit, so a label of 2 becomes Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; a repository reference is kept in previous.
      Object value = owner.getConversation(null, this);
      // The identity check on COROUTINE_SUSPENDED keeps the marker from being wrapped; any
      // finished value becomes a new Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
