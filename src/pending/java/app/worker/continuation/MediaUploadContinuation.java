package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.MediaUploadWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

/**
 * Keeps the resume step and the last result for MediaUploadWorker.doWork while that call is
 * suspended.
 */
public final class MediaUploadContinuation extends c_2 {
   public int label;
   public Object result;
   public final MediaUploadWorker worker;

   public MediaUploadContinuation(MediaUploadWorker worker, e_2 completion) {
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
