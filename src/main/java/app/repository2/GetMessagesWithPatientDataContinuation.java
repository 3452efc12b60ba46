/*
 * Holds the paused state of MessageRepositoryImpl.getMessagesWithPatientData, including a
 * PatientData and a cached value saved before a suspension point.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.PatientData;

/** Continuation of MessageRepositoryImpl.getMessagesWithPatientData. */
public final class GetMessagesWithPatientDataContinuation extends ContinuationImpl {
   public Object result;
   public final MessageRepositoryImpl owner;
   public Object cached;
   public int label;
   /**
    * Keeps a PatientData across the suspension, while the re-entry below passes null for both
    * ordinary arguments.
    */
   public PatientData patient;

   public GetMessagesWithPatientDataContinuation(MessageRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the top bit is added; the low step bits are unchanged.
      this.label |= Integer.MIN_VALUE;
      return owner.getMessagesWithPatientData(null, null, this);
   }

}
