package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.UpdateMessageStatusWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

/**
 * Holds the resume step and last result for a suspended UpdateMessageStatusWorker.doWork call.
 */
public final class UpdateMessageStatusContinuation extends c_2 {
   public int label;
   public Object result;
   public final UpdateMessageStatusWorker worker;

   public UpdateMessageStatusContinuation(UpdateMessageStatusWorker worker, e_2 completion) {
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
