/*
 * Keeps the state of a suspended getLocalVideoCall call on its CallRepositoryImpl. When resumed,
 * it stores the value in result and re-enters that method with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.getLocalVideoCall.
 */
public final class GetLocalVideoCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CallRepositoryImpl owner;

    public GetLocalVideoCallContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets the re-entered method tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocalVideoCall(null, this);
    }
}
