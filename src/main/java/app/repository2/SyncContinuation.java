/*
 * Holds the paused state of BadgesRepositoryImpl.syncUserBadges. Each resume stores the incoming
 * value and calls syncUserBadges again with itself.
 */
package app.repository2;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final BadgesRepositoryImpl repository;
    public int label;
    public Object value;


    public SyncContinuation(BadgesRepositoryImpl BadgesRepositoryImpl , kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = BadgesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit flags a resumption.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.syncUserBadges(this);
    }
}
