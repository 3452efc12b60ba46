/*
 * Keeps the state of a suspended uploadMedia call on the presenter and calls it again with this
 * continuation when the call resumes.
 */
package app.media4;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class MediaContinuation extends ContinuationImpl {
   public MediaGalleryPresenter presenter;
   public Object result;
   public final MediaGalleryPresenter owner;
   public int label;
   public MediaModel media;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and leaves the lower bits unchanged; for example, label 1
      // becomes Integer.MIN_VALUE + 1.
      this.label |= Integer.MIN_VALUE;
      // Null is passed as the media; the call gets this continuation, which carries its stored
      // fields.
      return MediaGalleryPresenter.uploadMedia(this.owner, null, this);
   }

   public MediaContinuation(MediaGalleryPresenter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }
}
