package app.repository2;

import nz.co.dravonia.app.infrastructure.models.PatientData;

/**
 * Resume state for updateNameAndPatientData. j does not fill in name, patientData or
 * conversationId itself.
 */
public final class PatientDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object cachedValue;
    public String conversationId;
    public PatientData patientData;
    public Object result;
    public String name;
    public int labelState;

    public PatientDetailsContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.updateNameAndPatientData(null, null, null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker passes through unwrapped. A completed result is wrapped in Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
