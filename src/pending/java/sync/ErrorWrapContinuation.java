/*
 * Resume state for ConversationCreator.createExternalChat, with one Exception slot kept between
 * calls.
 */
package sync;

public final class ErrorWrapContinuation extends ub.c_2 {
    public Exception L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ErrorWrapContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Five null arguments and this object re-enter the method; a tb.a_2.COROUTINE_SUSPENDED
        // result is returned as is, anything else inside a new ob.f_2.
        Object createExternalChat = this.this$0.createExternalChat(null, null, null, null, null, this);
        if (createExternalChat == tb.a_2.COROUTINE_SUSPENDED) {
            return createExternalChat;
        }
        return new ob.f_2(createExternalChat);
    }
}
