/*
 * Resumption state for PatientRemoteDataSource.fetchPatients. j keeps the incoming value in
 * result, sets the sign bit of label, and calls fetchPatients with one null and itself. A
 * suspended answer passes up as is; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation8 extends ub.c_2 {
    public int label;
    public Object result;
    public final PatientRemoteDataSource this$0;

    public RunCallContinuation8(final PatientRemoteDataSource patientRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = patientRemoteDataSource;
    }

    @Override
    public final Object j(Object fetchPatients) {
        this.result = fetchPatients;
        this.label |= Integer.MIN_VALUE;
        fetchPatients = this.this$0.fetchPatients(null, this);
        if (fetchPatients == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchPatients;
        }
        return new ob.f_2(fetchPatients);
    }
}
