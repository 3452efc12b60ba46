/*
 * Holds a coroutine body that calls release on the stored owner once each time it runs. create
 * ignores its scope argument and builds a fresh instance that shares the same owner. invoke runs
 * the body straight away, and it never suspends.
 */
package app.state;

import app.owner.ReleasableOwner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReleasableOwner owner;

    public ReleaseCoroutine(ReleasableOwner releasableOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = releasableOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseCoroutine releaseCoroutine = (ReleaseCoroutine) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        releaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows it and release is not called.
        ResultKt.throwOnFailure(obj);
        this.owner.release();
        return Unit.INSTANCE;
    }
}
