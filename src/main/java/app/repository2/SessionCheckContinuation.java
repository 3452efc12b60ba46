/*
 * Continuation for BadgesRepositoryImpl.setSeenStatus. Resuming stores the outcome and re-enters
 * that method with this object.
 */
package app.repository2;

public final class SessionCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public BadgesRepositoryImpl cachedRepository;
    public Object result;
    public final BadgesRepositoryImpl repository;
    /**
     * seen and cachedRepository are never written in this class.
     */
    public boolean seen;
    public int label;


    public SessionCheckContinuation(BadgesRepositoryImpl BadgesRepositoryImpl , kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = BadgesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Ors in the sign bit to mark a resume while keeping the step in the low bits.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.setSeenStatus(false, this);
    }
}
