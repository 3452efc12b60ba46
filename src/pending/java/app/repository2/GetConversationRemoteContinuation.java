/*
 * Keeps getConversationRemote's state across suspensions; j saves the resumed value in result,
 * re-enters the method on owner, and wraps a finished value in ob.f_2.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.getConversationRemote.
public final class GetConversationRemoteContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetConversationRemoteContinuation(ConversationRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = owner.getConversationRemote(null, this);
        // The suspended marker is passed back untouched rather than wrapped.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
