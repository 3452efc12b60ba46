/*
 * Holds the state of a suspended ensureConversationExists call on ConversationRepositoryImpl, with
 * a field for the conversation.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationSendContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public Conversation conversation;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationSendContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // After the sign bit of labelState is set, the call runs again with null.
        // COROUTINE_SUSPENDED passes straight back, and a finished result is wrapped in a new
        // ob.f_2.
        Object output = this.repository.ensureConversationExists(null, this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
