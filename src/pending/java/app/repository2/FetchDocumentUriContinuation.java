/*
 * Resumes ConsentFormRemoteSource.fetchDocumentUri. It keeps a string and two
 * ConsentFormRemoteSource references across suspension and boxes a completed value in
 * kotlin.Result.
 */
package app.repository2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConsentFormRemoteSource.fetchDocumentUri. */
public final class FetchDocumentUriContinuation extends ContinuationImpl {
   public ConsentFormRemoteSource previous;
   public String name;
   public Object result;
   public final ConsentFormRemoteSource owner;
   public int label;
   public ConsentFormRemoteSource other;

   public FetchDocumentUriContinuation(ConsentFormRemoteSource owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the top bit and keeps the resume point in the low bits.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the saved string is held in name.
      Object value = owner.fetchDocumentUri(null, this);
      // If the owner suspended, its marker goes up unchanged. Otherwise the value is wrapped, so
      // callers see a Result and not the raw value.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
