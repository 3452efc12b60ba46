/*
 * Holds getCurrentUserId's state while suspended; j puts the resumed value in result and calls
 * getCurrentUserId on owner again with this object.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.getCurrentUserId.
public final class GetCurrentUserIdContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetCurrentUserIdContinuation(ConversationRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return owner.getCurrentUserId(null, this);
    }
}
