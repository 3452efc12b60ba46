/*
 * Holds the loop state of ConversationRepositoryImpl.updateConversations, including a local data
 * source, two collections and an iterator kept across suspensions.
 */
package app.repository2;

import java.util.Collection;
import java.util.Iterator;

import app.connection.ConversationLocalDataSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConversationRepositoryImpl.updateConversations. */
public final class UpdateConversationsContinuation extends ContinuationImpl {
   public ConversationRepositoryImpl previous;
   public Object result;
   public final ConversationRepositoryImpl owner;
   public int label;
   /**
    * The ConversationLocalDataSource saved before a suspension, so the loop can keep using it
    * after a resume.
    */
   public ConversationLocalDataSource localDataSource;
   public Collection collected;
   /**
    * The iterator is not reset on resume and continues from the position it had at the pause.
    */
   public Iterator iterator;
   public Collection items;

   public UpdateConversationsContinuation(ConversationRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      // Calls a static form that takes the repository explicitly as its first argument, with null
      // for the ordinary argument and this object as the continuation.
      return ConversationRepositoryImpl.updateConversations(this.owner, null, this);
   }

}
