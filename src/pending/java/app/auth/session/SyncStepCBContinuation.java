/*
 * Holds state for re-entering ConsentFormRepositoryImpl.getConsentFormStatus: the last result and
 * a label. j records the result, ORs Integer.MIN_VALUE into label and calls getConsentFormStatus
 * with null and itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, and any other value is
 * wrapped in a new ob.f_2.
 */
package app.auth.session;

public final class SyncStepCBContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final ConsentFormRepositoryImpl consentFormRepository;

    public SyncStepCBContinuation(ConsentFormRepositoryImpl consentFormRepository, sb.e_2 completion) {
        super(completion);
        this.consentFormRepository = consentFormRepository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object consentFormStatus = this.consentFormRepository.getConsentFormStatus(null, this);
        if (consentFormStatus == tb.a_2.COROUTINE_SUSPENDED) {
            return consentFormStatus;
        }
        return new ob.f_2(consentFormStatus);
    }
}
