package app.conversation;

public final class BlockCallContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationFilterCollector this$0;

    public BlockCallContinuation(final ConversationFilterCollector conversationFilterCollector, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationFilterCollector;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on every resume, then re-enters emit with a null value and
        // this object as its state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
