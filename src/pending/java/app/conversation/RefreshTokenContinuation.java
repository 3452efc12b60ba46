/*
 * Keeps the suspension state of refreshToken on the connection-requests repository and re-enters
 * refreshToken with itself whenever the coroutine resumes.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ConnectionRequestsStatusRepository.refreshToken. */
public final class RefreshTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConnectionRequestsStatusRepository repository;

    public RefreshTokenContinuation(ConnectionRequestsStatusRepository connectionRequestsStatusRepository, Continuation continuation) {
        super(continuation);
        this.repository = connectionRequestsStatusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshToken that it is being resumed, so under the Kotlin coroutine
        // convention it reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object refreshToken = this.repository.refreshToken(null, null, null, this);
        // If refreshToken suspends again, its marker goes up as is; a finished value is boxed in
        // kotlin.Result before it is returned.
        return refreshToken == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshToken : new Result(refreshToken);
    }
}
