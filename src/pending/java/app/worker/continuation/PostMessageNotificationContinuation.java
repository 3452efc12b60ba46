package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.PostMessageNotificationReceivedWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class PostMessageNotificationContinuation extends c_2 {
   public int label;
   public Object result;
   public final PostMessageNotificationReceivedWorker worker;

   /**
    * Completion comes first in this constructor, unlike most siblings; resuming re-enters doWork
    * with this object.
    */
   public PostMessageNotificationContinuation(e_2 completion, PostMessageNotificationReceivedWorker worker) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
