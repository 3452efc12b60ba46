package videocall;

import app.coroutines.internal.SuspendBlock;
import app.coroutine.CoroutineState;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Returns the emitted Boolean unchanged and never suspends. create() always passes arity 2,
 * whatever arity this instance was built with.
 */
public final class BooleanValueSuspend extends SuspendBlock implements Function2 {
    public boolean value;

    public BooleanValueSuspend(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        BooleanValueSuspend booleanValueSuspend = new BooleanValueSuspend(2, continuation);
        booleanValueSuspend.value = (Boolean)object;
        return booleanValueSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unboxing a null emission throws here, before a copy is created.
        object = (Boolean)object;
        ((Boolean)object).booleanValue();
        return ((BooleanValueSuspend)this.create(object, (ContinuationHandle)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        // The stored boolean is boxed again on return.
        return this.value;
    }
}
