package app.auth.session;

/**
 * Holds the state for resuming ContactRepositoryImpl.refreshContact after a suspension.
 */
public final class DelegateHContinuation extends ub.c_2 {
    public ContactRepositoryImpl savedRepository;
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateHContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        this.contactRepository = contactRepository;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so refreshContact keeps this continuation instead of
        // wrapping it.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.refreshContact(null, this);
    }
}
