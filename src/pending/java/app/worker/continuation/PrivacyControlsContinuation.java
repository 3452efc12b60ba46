/*
 * Suspended state of PrivacyControlsWorker.doWork, with label as the resume point and result as
 * the incoming value. The constructor's worker is stored in worker2, and j resumes by calling
 * doWork on worker2 with this object.
 */
package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class PrivacyControlsContinuation extends c_2 {
   public int label;
   public Object result;
   public PrivacyControlsWorker worker;
   public final PrivacyControlsWorker worker2;

   public PrivacyControlsContinuation(PrivacyControlsWorker worker, e_2 completion) {
      super(completion);
      this.worker2 = worker;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker2.doWork(this);
   }
}
