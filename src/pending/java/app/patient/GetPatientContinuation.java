/*
 * Continuation for PatientDetailsViewModel.loadConversation. On resume it records the result and
 * sets the high bit of suspendState so the function knows it is being resumed. It then re-enters
 * loadConversation with itself.
 */
package app.patient;

import app.coroutine.CoroutineState;

import ob.f_2;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class GetPatientContinuation extends c_2 {
    public PatientDetailsViewModel stateOwner;
    public Object resultValue;
    public int suspendState;
    public final PatientDetailsViewModel stateHost;

    public GetPatientContinuation(PatientDetailsViewModel patientDetailsViewModel, e_2 continuation) {
        super(continuation);
        this.stateHost = patientDetailsViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object loadConversation = this.stateHost.loadConversation(null, this);
        // The suspended marker passes through unchanged so the caller also suspends. Any other
        // value is wrapped in f_2.
        return loadConversation == CoroutineState.COROUTINE_SUSPENDED ? loadConversation : new f_2(loadConversation);
    }
}
