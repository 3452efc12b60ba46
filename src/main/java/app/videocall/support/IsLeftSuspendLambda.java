/*
 * Suspend predicate that reports whether a MembershipState is LEFT, in the two-argument form of
 * value plus continuation that coroutine APIs take.
 */
package app.videocall.support;

import app.membership.MembershipState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsLeftSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * Copies the incoming state into a fresh instance, so each invocation tests its own value;
     * arity 2 matches Function2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsLeftSuspendLambda isLeftSuspendLambda = new IsLeftSuspendLambda(2, continuation);
        isLeftSuspendLambda.value = obj;
        return isLeftSuspendLambda;
    }

    /**
     * Creates a new instance and runs its body at once; the body never suspends, so the Boolean is
     * returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsLeftSuspendLambda) create((MembershipState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume argument is a failure result; otherwise the answer is true only
        // for LEFT and false for every other state.
        ResultKt.throwOnFailure(obj);
        return MembershipState.LEFT == ((MembershipState) value);
    }

    public IsLeftSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
