package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

/**
 * Holds the state for resuming CheckedRequest.checkedLoad, which is re-entered with this object.
 */
public final class SessionStepIContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheckedRequest checkedRequest;

    public SessionStepIContinuation(CheckedRequest checkedRequest, Continuation continuation) {
        super(continuation);
        this.checkedRequest = checkedRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so checkedLoad reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object executeOfflineSelect = this.checkedRequest.checkedLoad(null, this);
        // The suspension marker passes through unwrapped.
        if (executeOfflineSelect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return executeOfflineSelect;
        }
        return ResultBoxing.box(executeOfflineSelect);
    }
}
