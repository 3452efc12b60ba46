/*
 * Keeps getRemoteParticipant's progress across suspensions; invokeSuspend stores the resumed value
 * in result and calls getRemoteParticipant on owner with this object.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.getRemoteParticipant.
public final class GetRemoteParticipantContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetRemoteParticipantContinuation(ConversationRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Flags the resumption in the sign bit so the step label in the low bits survives.
        this.state |= Integer.MIN_VALUE;
        return owner.getRemoteParticipant(null, null, this);
    }
}
