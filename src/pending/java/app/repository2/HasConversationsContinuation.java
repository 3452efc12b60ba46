/*
 * Lets hasConversations resume: j records the incoming value in result and re-enters
 * hasConversations on owner, returning its result unchanged.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.hasConversations.
public final class HasConversationsContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public HasConversationsContinuation(ConversationRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Resumption is flagged in the sign bit; step bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.hasConversations(this);
    }
}
