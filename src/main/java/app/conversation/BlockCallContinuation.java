/*
 * Resumption state for ConversationFilterCollector.emit. invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label, then calls emit again with null and itself and returns
 * emit's answer.
 */
package app.conversation;

public final class BlockCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationFilterCollector this$0;

    public BlockCallContinuation(final ConversationFilterCollector conversationFilterCollector, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
