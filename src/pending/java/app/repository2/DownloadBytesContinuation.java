/*
 * Resumes ConsentFormRemoteSource.downloadBytes and converts its outcome. A suspension passes
 * through as the marker, and a finished value is boxed in kotlin.Result.
 */
package app.repository2;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConsentFormRemoteSource.downloadBytes. */
public final class DownloadBytesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ConsentFormRemoteSource owner;

   public DownloadBytesContinuation(ConsentFormRemoteSource owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Only the top bit is added, so a label of 0 becomes Integer.MIN_VALUE.
      this.label |= Integer.MIN_VALUE;
      Serializable value = owner.downloadBytes(null, this);
      // Returns the COROUTINE_SUSPENDED marker unchanged so the caller suspends too. Any other
      // value is wrapped in a new Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
   }

}
