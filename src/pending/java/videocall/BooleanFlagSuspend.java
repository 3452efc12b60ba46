package videocall;

import app.coroutines.internal.SuspendBlock;
import app.coroutine.CoroutineState;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Returns the emitted Boolean unchanged and never suspends. create() always uses arity 2.
 */
public final class BooleanFlagSuspend extends SuspendBlock implements Function2 {
    public boolean value;

    public BooleanFlagSuspend(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        BooleanFlagSuspend booleanFlagSuspend = new BooleanFlagSuspend(2, continuation);
        booleanFlagSuspend.value = (Boolean)object;
        return booleanFlagSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A null emission throws on unboxing, before a copy is created.
        object = (Boolean)object;
        ((Boolean)object).booleanValue();
        return ((BooleanFlagSuspend)this.create(object, (ContinuationHandle)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        // The boolean is boxed again when it is returned as the result.
        return this.value;
    }
}
