/*
 * Holds state for re-entering ConsentFormRepositoryImpl.getConsentForm: the last result and a
 * label. j records the result, ORs Integer.MIN_VALUE into label and calls getConsentForm with null
 * and itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package app.auth.session;

public final class SyncStepBContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepBContinuation(ConsentFormRepositoryImpl consentFormRepository, sb.e_2 completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object consentForm = this.consentFormRepository.getConsentForm(null, this);
        if (consentForm == tb.a_2.COROUTINE_SUSPENDED) {
            return consentForm;
        }
        return new ob.f_2(consentForm);
    }
}
