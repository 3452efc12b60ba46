package app.auth.session;

/**
 * Holds the state for resuming ContactRepositoryImpl.getContacts, which is re-entered with this
 * object after it suspends.
 */
public final class DelegateDContinuation extends ub.c_2 {
    public ContactRepositoryImpl savedRepository;
    public Object savedValue;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateDContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        this.contactRepository = contactRepository;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getContacts keeps this continuation rather than
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.getContacts(null, this);
    }
}
