/*
 * Stores the suspended state of PostMessageNotificationReceivedWorker.doWork, with label as the
 * resume point and result as the incoming value. The constructor takes the completion before the
 * worker.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.PostMessageNotificationReceivedWorker;

public final class PostMessageNotificationContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PostMessageNotificationReceivedWorker worker;

   public PostMessageNotificationContinuation(Continuation completion, PostMessageNotificationReceivedWorker worker) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Resuming records the incoming value, sets the sign bit of label and hands this object back
      // to doWork.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
