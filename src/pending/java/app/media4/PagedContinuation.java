/*
 * Keeps the state of a suspended loadPhotos call on the presenter and calls it again with this
 * continuation when the call resumes.
 */
package app.media4;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class PagedContinuation extends ContinuationImpl {
   public MediaGalleryPresenter presenter;

   public Object result;

   public int label;

   public final MediaGalleryPresenter owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set with the lower bits kept, then loadPhotos is called again with
      // false, 0 and this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadPhotos(false, 0, this);
   }

   public PagedContinuation(MediaGalleryPresenter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }
}
