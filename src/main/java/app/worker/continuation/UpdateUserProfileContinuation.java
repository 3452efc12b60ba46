/*
 * Suspended state of UpdateUserProfileWorker.doWork, with label as the resume point and result as
 * the incoming value. It also has data and name fields, which this class only declares.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker;

public final class UpdateUserProfileContinuation extends ContinuationImpl {
   public Object data;
   public int label;
   public String name;
   public Object result;
   public final UpdateUserProfileWorker worker;

   public UpdateUserProfileContinuation(UpdateUserProfileWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // result is stored before doWork is re-entered, so the resumed call finds the incoming value
      // on this object.
      this.result = result;
      // The sign bit tells the worker's state machine to reuse this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
