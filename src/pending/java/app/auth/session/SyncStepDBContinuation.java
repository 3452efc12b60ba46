package app.auth.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming ConsentFormRepositoryImpl.uploadConsentForm, whose three value
 * arguments are given as null here.
 */
public final class SyncStepDBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepDBContinuation(ConsentFormRepositoryImpl consentFormRepository, Continuation completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so uploadConsentForm reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object uploadConsentForm = this.consentFormRepository.uploadConsentForm(null, null, null, this);
        // The suspension marker passes through unwrapped.
        if (uploadConsentForm == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadConsentForm;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(uploadConsentForm);
    }
}
