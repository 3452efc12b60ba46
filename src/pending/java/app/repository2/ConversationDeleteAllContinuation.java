package app.repository2;

/**
 * Resume state for syncConnection. j re-enters that call with this object and returns its result
 * unwrapped.
 */
public final class ConversationDeleteAllContinuation extends ub.c_2 {
    public final ContactRepositoryImpl contactRepository;
    public Object cachedValue;
    public Object result;
    public String conversationId;
    public int labelState;

    public ConversationDeleteAllContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.contactRepository.syncConnection(null, this);
    }
}
