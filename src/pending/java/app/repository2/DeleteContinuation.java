package app.repository2;

public final class DeleteContinuation extends ub.c_2 {

    public Object result;
    public final ContactRepositoryImpl repository;
    public int label;


    public DeleteContinuation(ContactRepositoryImpl ContactRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }

    /**
     * Keeps label's low 31 bits while setting the sign bit, then calls fetchCompanyContacts again
     * with this object.
     */
    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.fetchCompanyContacts(null, this);
    }
}
