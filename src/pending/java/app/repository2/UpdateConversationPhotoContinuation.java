/*
 * Resumes ConversationRepositoryImpl.updateConversationPhoto, keeping a string and a context
 * object across suspension. A completed outcome is boxed in kotlin.Result.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.updateConversationPhoto. */
public final class UpdateConversationPhotoContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public final ConversationRepositoryImpl owner;

   public int label;          // State machine label
   /**
    * A value of type Object kept across a suspension point next to name.
    */
   public Object context;

   public UpdateConversationPhotoContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // ORs in Integer.MIN_VALUE, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the saved string is in name.
      Object value = owner.updateConversationPhoto(null, this);
      // Passes the marker up unchanged when the owner suspends, and otherwise wraps the value in a
      // new Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
