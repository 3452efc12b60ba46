/*
 * Holds the state of a suspended getPatientFileDetails call on PatientFileRepository, with fields
 * for a patient id and a workspace id.
 */
package app.repository2;

public final class ConsentFormContinuation extends ub.c_2 {
    public final PatientFileRepository patientFileRepository;
    public Object result;
    public String patientId;
    public String workspaceId;
    public int labelState;

    public ConsentFormContinuation(PatientFileRepository patientFileRepository, sb.e_2 continuation) {
        super(continuation);
        this.patientFileRepository = patientFileRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // The call is re-entered with null for all three value arguments. A COROUTINE_SUSPENDED
        // result passes straight back, and any other result is wrapped in a new ob.f_2.
        Object output = this.patientFileRepository.getPatientFileDetails(null, null, null, this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
