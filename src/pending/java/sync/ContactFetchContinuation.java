/*
 * Resume state for ConversationCreator.createSelfChat; j stores the value and re-enters
 * createSelfChat with itself.
 */
package sync;

public final class ContactFetchContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ContactFetchContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createSelfChat = this.this$0.createSelfChat(this);
        // A result equal to tb.a_2.COROUTINE_SUSPENDED passes through unchanged; any other is
        // returned inside a new ob.f_2.
        if (createSelfChat == tb.a_2.COROUTINE_SUSPENDED) {
            return createSelfChat;
        }
        return new ob.f_2(createSelfChat);
    }
}
