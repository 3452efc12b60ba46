/*
 * Resume state for CallRepositoryImpl startCall, with L$1 typed as StartCallResponse. The resumed
 * result goes into L$2, label gets its sign bit, and startCall is entered again on the same
 * repository with a null argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.clean.data.model.response.StartCallResponse;

/**
 * Suspend state of CallRepositoryImpl.startCall.
 */
public final class StartCallContinuation extends ContinuationImpl {
    public Object L$0;
    public StartCallResponse L$1;
    public Object L$2;
    public int label;
    public final CallRepositoryImpl owner;

    public StartCallContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$2 = result;
        // The step bits are kept, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object startCall = this.owner.startCall(null, this);
        // COROUTINE_SUSPENDED passes through so that the caller suspends; any finished value v is
        // returned as ResultBox(v).
        return startCall == CoroutineSingletons.COROUTINE_SUSPENDED ? startCall : new ResultBox(startCall);
    }
}
