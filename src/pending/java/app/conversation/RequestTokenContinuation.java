/*
 * Tracks the suspension state of requestToken on the connection-requests repository and re-enters
 * requestToken with itself once the coroutine resumes.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ConnectionRequestsStatusRepository.requestToken. */
public final class RequestTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConnectionRequestsStatusRepository repository;

    public RequestTokenContinuation(ConnectionRequestsStatusRepository connectionRequestsStatusRepository, Continuation continuation) {
        super(continuation);
        this.repository = connectionRequestsStatusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so requestToken, under the Kotlin coroutine convention,
        // continues from this saved state.
        this.label |= Integer.MIN_VALUE;
        Object requestToken = this.repository.requestToken(null, null, null, this);
        // A further suspension is passed up as the bare marker; a completed request is returned
        // inside a kotlin.Result.
        return requestToken == CoroutineSingletons.COROUTINE_SUSPENDED ? requestToken : new Result(requestToken);
    }
}
