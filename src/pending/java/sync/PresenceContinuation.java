/*
 * Resume state for ConversationCreator.saveConversation, with one untyped slot.
 */
package sync;

public final class PresenceContinuation extends ub.c_2 {
    public Object L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public PresenceContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entered with two nulls and this object; a tb.a_2.COROUTINE_SUSPENDED result is
        // returned as is, anything else inside a new ob.f_2.
        Object saveConversation = this.this$0.saveConversation(null, null, this);
        if (saveConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return saveConversation;
        }
        return new ob.f_2(saveConversation);
    }
}
