/*
 * Holds the paused state of ConnectionRequestsRepositoryImpl.setSeenStatus. Each resume saves the
 * incoming value in result and re-enters setSeenStatus with this object as its continuation.
 */
package app.repository2;

import java.util.Date;

public final class DateRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * date and cachedRepository are never assigned in this class; they start null.
     */
    public Date date;
    public ConnectionRequestsRepositoryImpl cachedRepository;
    public Object result;
    public final ConnectionRequestsRepositoryImpl repository;
    public int label;


    public DateRangeContinuation(ConnectionRequestsRepositoryImpl ConnectionRequestsRepositoryImpl , kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = ConnectionRequestsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks a resumption and the low bits keep the suspension point.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.setSeenStatus(false, null, this);
    }
}
