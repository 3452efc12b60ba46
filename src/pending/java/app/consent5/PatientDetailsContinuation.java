/*
 * Continuation state for NewMediaPatientViewModel.savePatientData. j records the resumed value,
 * sets label's sign bit and calls savePatientData again with itself; a COROUTINE_SUSPENDED return
 * passes through, any other result is wrapped in ob.f_2.
 */
package app.consent5;

public final class PatientDetailsContinuation extends ub.c_2 {

    public final NewMediaPatientViewModel owner;

    public Object result;

    public int label;

    public PatientDetailsContinuation(NewMediaPatientViewModel newMediaPatientViewModel, sb.e_2 continuation) {
        super(continuation);
        this.owner = newMediaPatientViewModel;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object savePatientData = this.owner.savePatientData(this);
        return savePatientData == tb.a_2.COROUTINE_SUSPENDED ? savePatientData : new ob.f_2(savePatientData);
    }
}
