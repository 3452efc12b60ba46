/*
 * Resume state for AuthRepositoryImpl register. It records the result, flags label and calls
 * register again on the same repository with all three arguments null.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of AuthRepositoryImpl.register.
 */
public final class OwnerStepOoContinuation extends ContinuationImpl {
    public int label;
    public final AuthRepositoryImpl owner;
    public Object result;

    public OwnerStepOoContinuation(AuthRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Step bits are kept, so label 2 reads 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object register = this.owner.register(null, null, null, this);
        // COROUTINE_SUSPENDED passes through untouched; any finished result r becomes
        // ResultBox(r).
        return register == CoroutineSingletons.COROUTINE_SUSPENDED ? register : new ResultBox(register);
    }
}
