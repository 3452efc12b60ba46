package app.repository2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import results.Result;

/**
 * Holds the state of a suspended deleteConnection call.
 */
public final class DeleteConnectionContinuation extends ContinuationImpl {

    public final ContactRepositoryImpl repository;
    public Object result;
    public int label;

    public DeleteConnectionContinuation(ContactRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object res = this.repository.deleteConnection(null, this);
        // The suspension marker is returned unwrapped, so the caller can still tell it is a
        // suspension.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) return res;
        // Only a finished value is boxed in Result.
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(res);
    }
}
