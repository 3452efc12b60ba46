package videocall;

import app.coroutines.internal.SuspendBlock;
import app.coroutine.CoroutineState;
import app.model2.CallLogModel;
import app.model2.CallState;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps each emitted CallLogModel to true only when its userState is ENDED.
 */
public final class EndedCheckSuspend extends SuspendBlock implements Function2 {
    public Object value;

    public EndedCheckSuspend(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        EndedCheckSuspend endedCheckSuspend = new EndedCheckSuspend(2, continuation);
        endedCheckSuspend.value = object;
        return endedCheckSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EndedCheckSuspend)this.create((CallLogModel)object, (ContinuationHandle)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        object = (CallLogModel)this.value;
        // A null model or a null userState both give false.
        object = object != null ? ((CallLogModel)object).userState : null;
        // Enum constants are singletons, so reference comparison is exact here.
        return CallState.ENDED == object;
    }
}
