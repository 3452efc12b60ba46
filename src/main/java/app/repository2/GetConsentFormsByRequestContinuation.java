/*
 * Resumes ConsentFormRemoteSource.getConsentFormsByRequest. Between calls, this object carries
 * only the resumed value and a label.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConsentFormRemoteSource.getConsentFormsByRequest. */
public final class GetConsentFormsByRequestContinuation extends ContinuationImpl {
   public Object result;
   public final ConsentFormRemoteSource owner;
   public int label;

   public GetConsentFormsByRequestContinuation(ConsentFormRemoteSource owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Marks the label with its sign bit and leaves the low bits alone, so 1 becomes
      // Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The single ordinary argument is null on re-entry.
      return owner.getConsentFormsByRequest(null, this);
   }

}
