/*
 * Holds the loop state of MessageRepositoryImpl.updateActivityFeed across suspensions: two
 * collections, the current element and an iterator.
 */
package app.repository2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.updateActivityFeed. */
public final class UpdateActivityFeedContinuation extends ContinuationImpl {
   public MessageRepositoryImpl previous;
   public Object result;
   public final MessageRepositoryImpl owner;
   public int label;
   public Collection items;
   public Collection collected;
   public Object current;
   /**
    * The iterator and current element are kept between resumptions and are not reset here, so they
    * hold whatever position they had at the pause.
    */
   public Iterator iterator;

   public UpdateActivityFeedContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Adds the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      Object value = owner.updateActivityFeed(null, this);
      // The owner's outcome is returned as is, with no Result wrapper, whether it is the
      // suspension marker or a finished value.
      return value;
   }

}
