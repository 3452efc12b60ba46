/*
 * Suspend lambda that returns its Boolean argument: invoke makes a fresh instance holding the
 * value through create and runs it at once, so calls share no state. invokeSuspend never suspends;
 * it rethrows a failed result and otherwise returns the stored value boxed.
 */
package videocall;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public BooleanFlagSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BooleanFlagSuspend booleanFlagSuspend = new BooleanFlagSuspend(2, continuation);
        // Unboxing throws NullPointerException when the argument is null.
        booleanFlagSuspend.value = (Boolean)object;
        return booleanFlagSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Boolean)object;
        ((Boolean)object).booleanValue();
        return ((BooleanFlagSuspend)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        return this.value;
    }
}
