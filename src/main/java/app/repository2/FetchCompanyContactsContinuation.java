/*
 * Resume state for ContactRepositoryImpl.fetchCompanyContacts. The call is re-entered with this
 * object, which carries the resumed value in result.
 */
package app.repository2;

public final class FetchCompanyContactsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final ContactRepositoryImpl repository;
    public int label;


    public FetchCompanyContactsContinuation(ContactRepositoryImpl ContactRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // OR-ing in Integer.MIN_VALUE keeps the saved step in the lower bits and flags the
        // re-entry as a resumption.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.fetchCompanyContacts(null, this);
    }
}
