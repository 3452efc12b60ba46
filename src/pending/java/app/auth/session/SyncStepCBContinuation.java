package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming ConsentFormRepositoryImpl.getConsentFormStatus after a suspension.
 */
public final class SyncStepCBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepCBContinuation(ConsentFormRepositoryImpl consentFormRepository, Continuation completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getConsentFormStatus reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object consentFormStatus = this.consentFormRepository.getConsentFormStatus(null, this);
        // The suspension marker passes through unwrapped.
        if (consentFormStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return consentFormStatus;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(consentFormStatus);
    }
}
