/*
 * Resumption frame for ContactRepositoryImpl.fetchCompanyContactsByQuery: it keeps the repository,
 * the last resumed value and the label between suspensions, and each resume hands control back to
 * that method.
 */
package app.repository2;

public final class FetchCompanyContactsByQueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    /**
     * Fixed at construction, so every resume re-enters this same repository.
     */
    public final ContactRepositoryImpl repository;
    public int label;


    public FetchCompanyContactsByQueryContinuation(ContactRepositoryImpl ContactRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }

    /**
     * Records the resumed value, sets label's sign bit, and calls fetchCompanyContactsByQuery
     * again with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // The first argument goes in as null; this frame holds no query of its own to pass.
        return this.repository.fetchCompanyContactsByQuery(null, this);
    }
}
