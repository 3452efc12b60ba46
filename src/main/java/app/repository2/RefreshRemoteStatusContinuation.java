/*
 * Holds the state of one suspended ConnectionRequestsRepositoryImpl.refreshRemoteStatus call. The
 * constructor fixes repository, and each resume goes through invokeSuspend back into
 * refreshRemoteStatus with this object as the continuation.
 */
package app.repository2;

public final class RefreshRemoteStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ConnectionRequestsRepositoryImpl cachedRepository;
    public Object result;
    public final ConnectionRequestsRepositoryImpl repository;
    public int label;


    public RefreshRemoteStatusContinuation(ConnectionRequestsRepositoryImpl ConnectionRequestsRepositoryImpl , kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ConnectionRequestsRepositoryImpl;
    }

    /**
     * Saves the resumed value, sets label's sign bit and re-enters refreshRemoteStatus.
     * cachedRepository starts null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // For example, a label of 1 becomes Integer.MIN_VALUE + 1, and its low bits still read 1.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.refreshRemoteStatus(this);
    }
}
