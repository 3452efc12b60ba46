/*
 * Holds the state of a suspended loadPatientData call on PatientDataViewModel. j stores its input,
 * sets the sign bit of labelState and calls loadPatientData again with this object.
 */
package app.consent4;

public final class ConsentRepositoryContinuation extends ub.c_2 {
    public final PatientDataViewModel repository;
    public int labelState;
    public Object lastInput;
    public PatientDataViewModel result;

    public ConsentRepositoryContinuation(PatientDataViewModel repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.lastInput = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.loadPatientData(this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        // A COROUTINE_SUSPENDED result is passed back unchanged; any other value is wrapped in a
        // new ob.f_2.
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
