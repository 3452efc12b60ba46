package app.repository2;

public final class SyncContinuation extends ub.c_2 {

    public Object result;
    public final BadgesRepositoryImpl repository;
    public int label;
    public Object value;


    public SyncContinuation(BadgesRepositoryImpl BadgesRepositoryImpl , sb.e_2 continuation) {
        super(continuation);
        this.repository = BadgesRepositoryImpl;
    }

    /**
     * Keeps label's low 31 bits and sets its sign bit, then hands this object back to
     * syncUserBadges.
     */
    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.syncUserBadges(this);
    }
}
