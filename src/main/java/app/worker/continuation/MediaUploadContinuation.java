/*
 * Paused-call state for MediaUploadWorker.doWork. Resuming stores the incoming value, sets the
 * sign bit of label and calls doWork again with this continuation.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.MediaUploadWorker;

public final class MediaUploadContinuation extends ContinuationImpl {
   /**
    * This is the resume point of the paused doWork, and invokeSuspend sets its top bit on every
    * resume.
    */
   public int label;
   public Object result;
   public final MediaUploadWorker worker;

   public MediaUploadContinuation(MediaUploadWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
