/*
 * Resume state for ContactRepositoryImpl.fetchCompanyContactsList, holding the step reached and
 * the last resumed value.
 */
package app.repository2;

public final class FetchCompanyContactsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final ContactRepositoryImpl repository;
    public int label;


    public FetchCompanyContactsListContinuation(ContactRepositoryImpl ContactRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the call as resumed, and the lower bits keep the step it reached.
        label |= Integer.MIN_VALUE;
        return repository.fetchCompanyContactsList(null, this);
    }
}
