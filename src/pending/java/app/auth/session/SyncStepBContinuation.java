package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming ConsentFormRepositoryImpl.getConsentForm after a suspension.
 */
public final class SyncStepBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepBContinuation(ConsentFormRepositoryImpl consentFormRepository, Continuation completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getConsentForm reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object consentForm = this.consentFormRepository.getConsentForm(null, this);
        // The suspension marker passes through unwrapped.
        if (consentForm == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return consentForm;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(consentForm);
    }
}
