/*
 * Carries getActiveConversation through suspensions; j stores the resumed value in result and
 * returns what getActiveConversation on owner gives when re-entered with this object.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.getActiveConversation.
public final class GetActiveConversationContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetActiveConversationContinuation(ConversationRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Flags the resumption in the sign bit.
        this.state |= Integer.MIN_VALUE;
        return owner.getActiveConversation(this);
    }
}
