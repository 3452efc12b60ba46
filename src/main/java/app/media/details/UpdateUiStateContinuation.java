/*
 * Keeps the paused state of MediaDetailsViewModel.updateUiState. Each resume stores the awaited
 * result and calls updateUiState again with this object, so the call can carry on where it
 * stopped.
 */
package app.media.details;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;

public final class UpdateUiStateContinuation extends ContinuationImpl {
   /**
    * These fields carry the suspended call's values across its pauses, and labelFlags holds where
    * it resumes.
    */
   public MediaDetailsModel model;
   public MediaDetailsViewModel sourceRepository;
   public MediaDetailsViewModel targetRepository;
   public String patientId;
   public String mediaId;
   public String mediaTitle;
   public int labelFlags;
   public Object result;
   public ArrayList patientItems;
   public ArrayList mediaItems;
   public final MediaDetailsViewModel repository;

   public UpdateUiStateContinuation(MediaDetailsViewModel repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, which marks this entry as a resumption.
      this.labelFlags |= Integer.MIN_VALUE;
      return this.repository.updateUiState(null, this);
   }
}
