package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.GetNotificationWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class GetNotificationContinuation extends c_2 {
   public int label;
   public Object result;
   public final GetNotificationWorker worker;

   /**
    * The completion comes first here, unlike most sibling continuations; swapping the arguments
    * breaks compilation, not behaviour.
    */
   public GetNotificationContinuation(e_2 completion, GetNotificationWorker worker) {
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
