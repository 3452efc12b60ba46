package sync;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Frame for createGroupConversation. L$0 holds a Conversation between re-entries.
 */
public final class ConversationLoadContinuation2 extends ub.c_2 {
    public Conversation L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ConversationLoadContinuation2(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGroupConversation(null, null, null, null, this);
    }
}
