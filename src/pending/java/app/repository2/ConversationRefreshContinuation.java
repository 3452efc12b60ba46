/*
 * Holds the state of a suspended createConversation call on ConversationRepositoryImpl, and j
 * calls it again with null and itself.
 */
package app.repository2;

public final class ConversationRefreshContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Object cachedValue;
    public Object result;
    public int labelState;

    public ConversationRefreshContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.createConversation(null, this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        // A COROUTINE_SUSPENDED result passes straight back; a finished result is wrapped in a new
        // ob.f_2.
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
