/*
 * Holds the suspension state of fetchSeenStatus on the repository and re-enters fetchSeenStatus
 * with itself on each resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of UserBadgesRemoteRepository.fetchSeenStatus. */
public final class FetchSeenStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserBadgesRemoteRepository repository;

    public FetchSeenStatusContinuation(UserBadgesRemoteRepository userBadgesRepository2, Continuation continuation) {
        super(continuation);
        this.repository = userBadgesRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; under the Kotlin coroutine convention, fetchSeenStatus
        // then reuses this object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object fetchSeenStatus = this.repository.fetchSeenStatus(this);
        // If fetchSeenStatus suspends again its marker goes up raw; otherwise the value is boxed
        // in kotlin.Result.
        return fetchSeenStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchSeenStatus : new Result(fetchSeenStatus);
    }
}
