package app.repository2;

public final class ClearContinuation extends ub.c_2 {

    public Object result;
    public final ContactRepositoryImpl repository;
    public int label;


    public ClearContinuation(ContactRepositoryImpl ContactRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }


    /**
     * Records the resumed value and sets label's sign bit, then hands this object back to
     * fetchCompanyContactsList.
     */
    @Override
    public final Object j(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.fetchCompanyContactsList(null, this);
    }
}
