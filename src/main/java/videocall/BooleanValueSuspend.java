/*
 * Suspend lambda whose result is just the Boolean it was given: create copies that Boolean into a
 * new instance, and invoke runs that instance immediately, leaving this one untouched. Nothing
 * here suspends; invokeSuspend rethrows a failure passed in and otherwise returns the stored flag.
 */
package videocall;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanValueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public BooleanValueSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BooleanValueSuspend booleanValueSuspend = new BooleanValueSuspend(2, continuation);
        // A null argument fails on unboxing with NullPointerException.
        booleanValueSuspend.value = (Boolean)object;
        return booleanValueSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Boolean)object;
        ((Boolean)object).booleanValue();
        return ((BooleanValueSuspend)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        return this.value;
    }
}
