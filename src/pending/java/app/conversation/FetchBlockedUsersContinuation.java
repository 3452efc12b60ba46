/*
 * Holds the label and resume value of fetchBlockedUsers and calls fetchBlockedUsers again with
 * itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of BlockedUsersFetcher.fetchBlockedUsers. */
public final class FetchBlockedUsersContinuation extends ContinuationImpl {
    public final BlockedUsersFetcher fetcher;
    public int label;
    public Object result;

    public FetchBlockedUsersContinuation(BlockedUsersFetcher blockedUsersFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = blockedUsersFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets fetchBlockedUsers recognise, under the Kotlin coroutine
        // convention, that it is being resumed with this object.
        this.label |= Integer.MIN_VALUE;
        Object fetchBlockedUsers = this.fetcher.fetchBlockedUsers(this);
        // A suspension is passed through as is; a finished value is wrapped in kotlin.Result
        // before it is returned.
        return fetchBlockedUsers == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchBlockedUsers : new Result(fetchBlockedUsers);
    }
}
