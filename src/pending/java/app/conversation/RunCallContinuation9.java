/*
 * Resumption state for PatientRemoteDataSource.updatePatient. j stores the incoming value in
 * result, sets the sign bit of label, and calls updatePatient with one null and itself.
 * COROUTINE_SUSPENDED passes up unchanged; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation9 extends ub.c_2 {
    public int label;
    public Object result;
    public final PatientRemoteDataSource this$0;

    public RunCallContinuation9(final PatientRemoteDataSource patientRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = patientRemoteDataSource;
    }

    @Override
    public final Object j(Object updatePatient) {
        this.result = updatePatient;
        this.label |= Integer.MIN_VALUE;
        updatePatient = this.this$0.updatePatient(null, this);
        if (updatePatient == tb.a_2.COROUTINE_SUSPENDED) {
            return updatePatient;
        }
        return new ob.f_2(updatePatient);
    }
}
