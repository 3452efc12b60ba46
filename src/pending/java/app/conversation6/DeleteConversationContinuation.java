package app.conversation6;

/**
 * Holds the resume state for updatePatientData between suspensions.
 */
public final class DeleteConversationContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public DeleteConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        // The high bit marks this object as resumed.
        this.label |= Integer.MIN_VALUE;
        Object updatePatientData = this.owner.updatePatientData(null, this);
        // A suspension marker passes through unchanged; any other result is wrapped in ob.f_2.
        return updatePatientData == tb.a_2.COROUTINE_SUSPENDED ? updatePatientData : new ob.f_2(updatePatientData);
    }
}
