package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

/**
 * Holds one suspended doWork call; data, name and result keep values across suspension, and label
 * holds the step to resume.
 */
public final class UpdateUserProfileContinuation extends c_2 {
   public Object data;
   public int label;
   public String name;
   public Object result;
   public final UpdateUserProfileWorker worker;

   public UpdateUserProfileContinuation(UpdateUserProfileWorker worker, e_2 completion) {
      super(completion);
      this.worker = worker;
   }

   /**
    * Resuming stores the result and re-enters doWork with this same object.
    */
   @Override
   public final Object j(Object result) {
      this.result = result;
      // The sign bit tells the worker's state machine to reuse this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
