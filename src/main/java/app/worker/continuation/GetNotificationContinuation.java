/*
 * Holds where GetNotificationWorker.doWork paused (label) and the value it resumes with (result).
 * The constructor takes the completion before the worker.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.GetNotificationWorker;

public final class GetNotificationContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final GetNotificationWorker worker;

   public GetNotificationContinuation(Continuation completion, GetNotificationWorker worker) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // On resume, the stored result and the sign-flagged label go back into doWork through this
      // object.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
