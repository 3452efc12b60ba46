/*
 * Carries the suspended state of PostLocalAuthenticationSuccessWorker.doWork, with label as the
 * resume point and result as the incoming value.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker;

public final class PostLocalAuthContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PostLocalAuthenticationSuccessWorker worker;

   public PostLocalAuthContinuation(PostLocalAuthenticationSuccessWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE keeps the lower bits of label, so the saved resume point
      // survives while the call is flagged as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
