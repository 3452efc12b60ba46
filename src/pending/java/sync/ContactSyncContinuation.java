package sync;

public final class ContactSyncContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ContactSyncContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving the lower bits, then re-enters
        // createChatConversation with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createChatConversation(null, null, null, this);
    }
}
