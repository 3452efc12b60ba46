package sync;

/**
 * Holds the state for resuming ConversationCreator.requestConversationSync after a suspension.
 */
public final class PresenceCallContinuation extends ub.c_2 {
    public ConversationCreator savedCreator;
    public Object result;
    public int label;
    public final ConversationCreator conversationCreator;

    public PresenceCallContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        this.conversationCreator = conversationCreator;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so requestConversationSync reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.conversationCreator.requestConversationSync(null, this);
    }
}
