/*
 * Saved state for a suspended exportMedia call on MediaDetailsViewModel: fields keep the patient,
 * id and repository across the suspension, and on resume the call is made again with this object
 * as its continuation.
 */
package app.media.details;

import app.coroutines.internal.ContinuationImpl;
import app.media6.MediaDetails2;
import coroutine.context.Continuation;

public final class LoadPatientContinuation extends ContinuationImpl {
   public MediaDetails2 patient;
   public int labelFlags;
   public Object result;
   public String patientId;
   public MediaDetailsViewModel repository;
   public final MediaDetailsViewModel sourceRepository;

   public LoadPatientContinuation(MediaDetailsViewModel sourceRepository, Continuation continuation) {
      super(continuation);
      this.sourceRepository = sourceRepository;
   }

   @Override
   public final Object invokeSuspend(Object t) {
      this.result = t;
      // Setting the sign bit of the label marks this continuation as being resumed, so the called
      // method reuses it instead of wrapping it in a new one.
      this.labelFlags |= Integer.MIN_VALUE;
      return this.sourceRepository.exportMedia(null, this);
   }
}
