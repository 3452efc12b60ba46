/*
 * Continues ContactRepositoryImpl.syncConnectedContacts after a suspension. The method takes no
 * other arguments, so result, label and previous are all the state carried.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ContactRepositoryImpl.syncConnectedContacts. */
public final class SyncConnectedContactsContinuation extends ContinuationImpl {
   public ContactRepositoryImpl previous;
   public Object result;
   public final ContactRepositoryImpl owner;
   public int label;

   public SyncConnectedContactsContinuation(ContactRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the top bit is added, so the step number in the low bits is preserved.
      this.label |= Integer.MIN_VALUE;
      return owner.syncConnectedContacts(this);
   }
}
