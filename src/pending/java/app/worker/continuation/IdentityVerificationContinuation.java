/*
 * Keeps the suspended state of IdentityVerificationWorker.doWork. j stores the incoming value,
 * sets the sign bit of label so the saved resume point is kept but flagged, and calls doWork again
 * with this object.
 */
package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.IdentityVerificationWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class IdentityVerificationContinuation extends c_2 {
   public int label;
   public Object result;
   public final IdentityVerificationWorker worker;

   public IdentityVerificationContinuation(IdentityVerificationWorker worker, e_2 completion) {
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
