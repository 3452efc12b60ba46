package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

/**
 * Holds the state for resuming LoginRemoteUseCase.fetchRemote, which is re-entered with this
 * object.
 */
public final class SessionStepGContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginRemoteUseCase loginRemoteUseCase;

    public SessionStepGContinuation(LoginRemoteUseCase loginRemoteUseCase, Continuation continuation) {
        super(continuation);
        this.loginRemoteUseCase = loginRemoteUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchRemote reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object fetchRemote = this.loginRemoteUseCase.fetchRemote(null, this);
        // Only a result that is ready at once is wrapped in kotlin.Result.
        if (fetchRemote == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchRemote;
        }
        return ResultBoxing.box(fetchRemote);
    }
}
