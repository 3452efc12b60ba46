/*
 * Pause state for UpdateMessageStatusWorker.doWork: label holds the resume point and result holds
 * the value delivered on resume.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.UpdateMessageStatusWorker;

public final class UpdateMessageStatusContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final UpdateMessageStatusWorker worker;

   public UpdateMessageStatusContinuation(UpdateMessageStatusWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label flags the next doWork call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
