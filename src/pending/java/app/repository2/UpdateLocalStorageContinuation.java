/*
 * Holds the paused state of MessageRepositoryImpl.updateLocalStorage. It keeps several
 * collections, an iterator, cursor and element values, an accumulator and an EventType across
 * suspensions.
 */
package app.repository2;

import java.util.Collection;
import java.util.Iterator;

import app.data.EventType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MessageRepositoryImpl.updateLocalStorage. */
public final class UpdateLocalStorageContinuation extends ContinuationImpl {
   public MessageRepositoryImpl previous;
   public Object result;
   public final MessageRepositoryImpl owner;
   public int label;
   public String name;
   public Object accumulator;
   public Collection collected;
   public Iterator iterator;
   public Object element;
   public Collection items;
   public Object cursor;
   public Collection pending;
   /**
    * The EventType saved before a suspension; the re-entry below passes null in the last argument
    * position.
    */
   public EventType value;

   public UpdateLocalStorageContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Only the top bit changes, so a label of 2 becomes Integer.MIN_VALUE | 2.
      this.label |= Integer.MIN_VALUE;
      // This object is the third argument, not the last. The other three arguments are null, and
      // the outcome is returned without a Result wrapper.
      Object outcome = owner.updateLocalStorage(null, null, this, null);
      return outcome;
   }

}
