/*
 * Holds the state of one suspended ContactRepositoryImpl.searchConnectedContacts call. Each resume
 * stores the value in result, marks label, and calls searchConnectedContacts again with a null
 * first argument and this object.
 */
package app.repository2;

/**
 * Per-call holder for searchConnectedContacts. contactId and cachedRepository start null, and the
 * constructor sets only repository.
 */
public final class SearchConnectedContactsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContactRepositoryImpl cachedRepository;
    public String contactId;
    public Object result;
    public final ContactRepositoryImpl repository;
    public int label;


    public SearchConnectedContactsContinuation(ContactRepositoryImpl ContactRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ContactRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // OR adds the sign bit without clearing the low 31 bits, so a label of 1 becomes the
        // negative Integer.MIN_VALUE + 1.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.searchConnectedContacts(null, this);
    }
}
