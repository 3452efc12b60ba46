package app.repository2;

/**
 * Resume state for fetchAndSaveContact. j sets only result and labelState before re-entering the
 * call with this object.
 */
public final class ConversationArchiveContinuation extends ub.c_2 {
    public ContactRepositoryImpl contactRepositoryCopy;
    public String contactId;
    public final ContactRepositoryImpl contactRepository;
    public Object result;
    public int labelState;

    public ConversationArchiveContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.contactRepository.fetchAndSaveContact(null, this);
    }
}
