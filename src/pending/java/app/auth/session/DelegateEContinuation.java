package app.auth.session;

/**
 * Holds the state for resuming ContactRepositoryImpl.searchContacts after a suspension.
 */
public final class DelegateEContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateEContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        this.contactRepository = contactRepository;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so searchContacts keeps this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.searchContacts(null, this);
    }
}
