/*
 * Suspend lambda that reports whether a call log entry has ended: invoke copies the CallLogModel
 * argument into a fresh instance through create and runs it immediately. invokeSuspend never
 * suspends and returns true only when userState is CallState.ENDED.
 */
package videocall;

import app.model2.CallLogModel;
import app.model2.CallState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EndedCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public EndedCheckSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        EndedCheckSuspend endedCheckSuspend = new EndedCheckSuspend(2, continuation);
        endedCheckSuspend.value = object;
        return endedCheckSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // An argument that is not a CallLogModel fails the cast with ClassCastException.
        return ((EndedCheckSuspend)this.create((CallLogModel)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        object = (CallLogModel)this.value;
        // A null model gives a null state, which is not ENDED, so the answer is false.
        object = object != null ? ((CallLogModel)object).userState : null;
        return CallState.ENDED == object;
    }
}
