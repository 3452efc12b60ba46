package app.repository;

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
        // The sign bit flags the resume, and the lower bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        Object login = this.owner.login(null, null, null, this);
        // All three arguments are null on resume. The suspended marker passes through unwrapped,
        // and a finished result is wrapped in a Result.
        return login == CoroutineSingletons.COROUTINE_SUSPENDED ? login : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(login);
    }
}
