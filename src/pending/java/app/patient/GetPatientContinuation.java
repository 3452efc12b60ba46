package app.patient;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPatientContinuation extends ContinuationImpl {
    public PatientDetailsViewModel stateOwner;
    public Object resultValue;
    public int suspendState;
    public final PatientDetailsViewModel stateHost;

    public GetPatientContinuation(PatientDetailsViewModel patientDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.stateHost = patientDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object loadConversation = this.stateHost.loadConversation(null, this);
        return loadConversation == CoroutineSingletons.COROUTINE_SUSPENDED ? loadConversation : ResultBoxing.box(loadConversation);
    }
}
