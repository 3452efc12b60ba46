/*
 * Resume state for ActivityFeedRemoteMediator fetchPage, with slots for a LoadType, a page key
 * string and a state object. On resume it stores the result and calls fetchPage again with both
 * arguments null.
 */
package app.repository;

import androidx.paging.LoadType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of ActivityFeedRemoteMediator.fetchPage.
 */
public final class RefreshStateContinuation extends ContinuationImpl {
    public int label;
    public LoadType loadType;
    public String pageKey;
    public final ActivityFeedRemoteMediator mediator;
    public Object result;
    public Object state;

    public RefreshStateContinuation(ActivityFeedRemoteMediator mediator, Continuation continuation) {
        super(continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit only, so step 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.mediator.fetchPage(null, null, this);
    }
}
