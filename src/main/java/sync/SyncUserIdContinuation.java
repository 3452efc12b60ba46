/*
 * Lets a suspended TeamRepository.syncUserId call resume: invokeSuspend records the awaited value
 * in result, sets label's sign bit and re-enters syncUserId with this object as its continuation.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUserIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public SyncUserIdContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserId(this);
    }
}
