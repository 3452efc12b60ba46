/*
 * Holds the state of a suspended updateNameAndPatientData call on ConversationRepositoryImpl, with
 * fields for a conversation id, a name and PatientData.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class PatientDetailsContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Object cachedValue;
    public String conversationId;
    public PatientData patientData;
    public Object result;
    public String name;
    public int labelState;

    public PatientDetailsContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // The call is re-entered with null for its three value arguments. COROUTINE_SUSPENDED goes
        // straight back to the caller, and any other result is wrapped in a new ob.f_2.
        Object output = this.repository.updateNameAndPatientData(null, null, null, this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
