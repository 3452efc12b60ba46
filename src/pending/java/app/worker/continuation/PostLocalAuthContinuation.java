package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

/**
 * State for a suspended PostLocalAuthenticationSuccessWorker.doWork; resuming re-enters doWork
 * with this object flagged in label.
 */
public final class PostLocalAuthContinuation extends c_2 {
   public int label;
   public Object result;
   public final PostLocalAuthenticationSuccessWorker worker;

   public PostLocalAuthContinuation(PostLocalAuthenticationSuccessWorker worker, e_2 completion) {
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
