/*
 * Continuation for PatientDetailsViewModel.loadMediaDetails. On resume it stores the result and
 * sets the high bit of suspendState to mark the resumption. It then calls loadMediaDetails again
 * with two null arguments and itself.
 */
package app.patient;

import app.coroutine.CoroutineState;

import ob.f_2;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class RefreshPatientContinuation extends c_2 {
    public PatientDetailsViewModel stateOwner;
    public Object resultValue;
    public int suspendState;
    public final PatientDetailsViewModel stateHost;

    public RefreshPatientContinuation(PatientDetailsViewModel patientDetailsViewModel, e_2 continuation) {
        super(continuation);
        this.stateHost = patientDetailsViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object loadMediaDetails = this.stateHost.loadMediaDetails(null, null, this);
        // Only a result that is not the suspended marker is wrapped in f_2. The marker is returned
        // as is, so the caller suspends too.
        return loadMediaDetails == CoroutineState.COROUTINE_SUSPENDED ? loadMediaDetails : new f_2(loadMediaDetails);
    }
}
