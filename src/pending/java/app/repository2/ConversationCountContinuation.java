/*
 * Holds the state of a suspended insertConversations call on ConversationRepositoryImpl. j saves
 * its input, sets the sign bit of labelState and re-enters insertConversations with null and
 * itself.
 */
package app.repository2;

public final class ConversationCountContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public int labelState;

    public ConversationCountContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.insertConversations(null, this);
    }
}
