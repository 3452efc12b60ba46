/*
 * Suspension state for checkPhotoExportPermission, keeping a list and a position in it across
 * suspension so that on resume the method continues through the list.
 */
package app.media.details;

import java.util.List;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class RepoCallContinuation extends ContinuationImpl {
   public Object value;
   public int labelFlags;
   public Object state;
   public List items;
   public int index;
   public final MediaDetailsViewModel repository;

   public RepoCallContinuation(MediaDetailsViewModel repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.value = $result;
      this.labelFlags |= Integer.MIN_VALUE;
      // The sign bit marks a resume, so the method restores its position from these fields rather
      // than from its arguments.
      return this.repository.checkPhotoExportPermission(null, null, null, null, this);
   }
}
