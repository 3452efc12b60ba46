/*
 * Resumes ConsentFormRemoteSource.downloadFile, keeping a string and a repository reference across
 * suspension. A completed outcome is handed back boxed in kotlin.Result.
 */
package app.repository2;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConsentFormRemoteSource.downloadFile. */
public final class DownloadFileContinuation extends ContinuationImpl {
   public String name;
   public Object result;
   public final ConsentFormRemoteSource owner;
   public ConsentFormRemoteSource previous;
   public int label;

   public DownloadFileContinuation(ConsentFormRemoteSource owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // ORs in the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry; the saved string is in name.
      Serializable result = owner.downloadFile(null, this);
      // The suspension marker is compared by identity and returned as is. Otherwise the
      // Serializable outcome is wrapped in a Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result<>(result);
   }

}
