/*
 * Saves hideConversation's state across suspensions; invokeSuspend stores the resumed value in
 * argument and re-enters hideConversation on repository with this object.
 */
package app.repository2;

// Suspend state of ConversationRepositoryImpl.hideConversation.
public final class HideConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public final ConversationRepositoryImpl repository;
    public int state;
    /**
     * Separate from the final repository field and never assigned by this class.
     */
    public ConversationRepositoryImpl owner;

    public HideConversationContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        // Sign bit flags a resumption.
        this.state |= Integer.MIN_VALUE;
        return repository.hideConversation(null, this);
    }
}
