/*
 * Holds the state of a suspended updatePatientData call on ConversationRepositoryImpl, with fields
 * for a workspace id and a conversation id. j saves its input, sets the sign bit of labelState and
 * re-enters the call with three nulls and itself.
 */
package app.repository2;

public final class ConversationSearchContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public String workspaceId;
    public String conversationId;
    public int labelState;

    public ConversationSearchContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.updatePatientData(null, null, null, this);
    }
}
