/*
 * Holds state for re-entering ConsentFormRepositoryImpl.uploadConsentForm: the last result and a
 * label. j records the result, ORs Integer.MIN_VALUE into label and calls uploadConsentForm with
 * three nulls and itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in
 * a new ob.f_2.
 */
package app.auth.session;

public final class SyncStepDBContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepDBContinuation(ConsentFormRepositoryImpl consentFormRepository, sb.e_2 completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object uploadConsentForm = this.consentFormRepository.uploadConsentForm(null, null, null, this);
        if (uploadConsentForm == tb.a_2.COROUTINE_SUSPENDED) {
            return uploadConsentForm;
        }
        return new ob.f_2(uploadConsentForm);
    }
}
