/*
 * Resume state for ContactRepositoryImpl.syncConnection: conversationId and cachedValue keep
 * values across a suspension, and invokeSuspend records the resumed value and re-enters
 * syncConnection.
 */
package app.repository2;

public final class SyncConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContactRepositoryImpl contactRepository;
    public Object cachedValue;
    public Object result;
    public String conversationId;
    public int labelState;

    public SyncConnectionContinuation(ContactRepositoryImpl contactRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit marks a resumption, so syncConnection reuses this object instead of making
        // a new one.
        this.labelState |= Integer.MIN_VALUE;
        return this.contactRepository.syncConnection(null, this);
    }
}
