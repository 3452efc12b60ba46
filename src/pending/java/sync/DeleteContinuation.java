/*
 * Resume state for ConversationFilterCollector.emit; j records the value in result, sets bit 31 of
 * label and calls emit again with a null item and itself.
 */
package sync;

import app.conversation.ConversationFilterCollector;

public final class DeleteContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationFilterCollector this$0;

    public DeleteContinuation(ConversationFilterCollector conversationFilterCollector, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationFilterCollector;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
