/*
 * Holds the state of a suspended unHideConversation call on ConversationRepositoryImpl. j saves
 * its input, sets the sign bit of labelState and calls unHideConversation again with null and
 * itself.
 */
package app.repository2;

public final class ConversationFetchContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationFetchContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.unHideConversation(null, this);
    }
}
