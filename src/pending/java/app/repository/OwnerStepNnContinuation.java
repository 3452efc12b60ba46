/*
 * Resume state for AuthRepositoryImpl login. It stores the result, flags label and calls login
 * again on the same repository with all three arguments null.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of AuthRepositoryImpl.login.
 */
public final class OwnerStepNnContinuation extends ContinuationImpl {
    public int label;
    public final AuthRepositoryImpl owner;
    public Object result;

    public OwnerStepNnContinuation(AuthRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the step in the low bits, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object login = this.owner.login(null, null, null, this);
        // COROUTINE_SUSPENDED passes through; any other result r is wrapped as ResultBox(r).
        return login == CoroutineSingletons.COROUTINE_SUSPENDED ? login : new ResultBox(login);
    }
}
