/*
 * Records the label and resume value of fetchUserLimits, and calls fetchUserLimits again with
 * itself once resumed.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of UserLimitsFetcher.fetchUserLimits. */
public final class FetchUserLimitsContinuation extends ContinuationImpl {
    public final UserLimitsFetcher fetcher;
    public int label;
    public Object result;

    public FetchUserLimitsContinuation(UserLimitsFetcher userLimitsFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = userLimitsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchUserLimits, under the Kotlin coroutine convention, that this is
        // a resumed continuation to reuse.
        this.label |= Integer.MIN_VALUE;
        Object fetchUserLimits = this.fetcher.fetchUserLimits(this);
        // A suspended marker is returned as is; any finished value is wrapped in kotlin.Result for
        // the caller.
        return fetchUserLimits == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchUserLimits : new Result(fetchUserLimits);
    }
}
