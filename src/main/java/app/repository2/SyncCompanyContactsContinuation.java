/*
 * Resumes ContactRepositoryImpl.syncCompanyContacts with this object, which keeps a string and a
 * repository reference saved before a suspension.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ContactRepositoryImpl.syncCompanyContacts. */
public final class SyncCompanyContactsContinuation extends ContinuationImpl {
   public ContactRepositoryImpl previous;
   public String name;
   public Object result;
   public final ContactRepositoryImpl owner;
   public int label;

   public SyncCompanyContactsContinuation(ContactRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // ORs in the sign bit and keeps the low step bits, so 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the saved string is in name.
      return owner.syncCompanyContacts(null, this);
   }
}
