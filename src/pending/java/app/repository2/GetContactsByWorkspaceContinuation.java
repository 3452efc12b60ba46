package app.repository2;

// Suspend state of ContactRepositoryImpl.getContactsByWorkspace.
public final class GetContactsByWorkspaceContinuation extends ub.c_2 {
    public Object argument;
    public ContactRepositoryImpl owner;
    public String name;
    public int state;
    public final ContactRepositoryImpl repository;

    public GetContactsByWorkspaceContinuation(ContactRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Resumes through the final repository field. The mutable owner field is neither read nor
     * written here.
     */
    @Override
    public final Object j(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.getContactsByWorkspace(null, this);
    }
}
