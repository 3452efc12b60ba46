package sync;

public final class FlagUpdateContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public FlagUpdateContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sign bit set, lower bits kept. createTeamChat is re-entered with false, nulls and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createTeamChat(null, false, null, this);
    }
}
