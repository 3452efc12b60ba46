/*
 * Resumes ContactRepositoryImpl.searchContacts. Only the resumed value and a label survive between
 * calls.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ContactRepositoryImpl.searchContacts. */
public final class SearchContactsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContactRepositoryImpl owner;

   public SearchContactsContinuation(ContactRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Sets the sign bit and keeps the step bits, so a label of 0 becomes Integer.MIN_VALUE.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry.
      return owner.searchContacts(null, this);
   }
}
