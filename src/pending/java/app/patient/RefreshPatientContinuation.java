package app.patient;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshPatientContinuation extends ContinuationImpl {
    public PatientDetailsViewModel stateOwner;
    public Object resultValue;
    public int suspendState;
    public final PatientDetailsViewModel stateHost;

    public RefreshPatientContinuation(PatientDetailsViewModel patientDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.stateHost = patientDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object loadMediaDetails = this.stateHost.loadMediaDetails(null, null, this);
        return loadMediaDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? loadMediaDetails : ResultBoxing.box(loadMediaDetails);
    }
}
