package app.repository2;

public final class ClearSessionContinuation extends ub.c_2 {

    public ConnectionRequestsRepositoryImpl cachedRepository;
    public Object result;
    public final ConnectionRequestsRepositoryImpl repository;
    public int label;


    public ClearSessionContinuation(ConnectionRequestsRepositoryImpl ConnectionRequestsRepositoryImpl , sb.e_2 continuation) {
        super(continuation);
        this.repository = ConnectionRequestsRepositoryImpl;
    }

    /**
     * Saves the resumed value, sets label's sign bit and re-enters refreshRemoteStatus.
     * cachedRepository starts null.
     */
    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.refreshRemoteStatus(this);
    }
}
