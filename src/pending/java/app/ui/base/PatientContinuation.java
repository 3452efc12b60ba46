/*
 * Continuation for ConsentFormListPresenter.verifyPatient. j records the resume value, sets
 * label's sign bit and calls verifyPatient(null, this). It returns COROUTINE_SUSPENDED as is or
 * wraps the result in a new ob.f_2.
 */
package app.ui.base;

import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class PatientContinuation extends ub.c_2 {

    /**
     * Starts null; nothing in this class assigns it.
     */
    public PatientData patient;
    public Object result;
    public int label;

    public final ConsentFormListPresenter presenter;

    public PatientContinuation(ConsentFormListPresenter consentFormListPresenter, sb.e_2 continuation) {
        super(continuation);
        this.presenter = consentFormListPresenter;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object verifiedPatient = this.presenter.verifyPatient(null, this);
        return verifiedPatient == tb.a_2.COROUTINE_SUSPENDED ? verifiedPatient : new ob.f_2(verifiedPatient);
    }
}
