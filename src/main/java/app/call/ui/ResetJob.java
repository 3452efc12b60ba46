/*
 * Coroutine body that calls reset on a ResetOwner once, without suspending, and finishes with
 * Unit.
 */
package app.call.ui;

import app.reset.ResetOwner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetOwner owner;

    public ResetJob(ResetOwner resetOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = resetOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs its own instance bound to the new continuation; the owner reference is
        // shared between instances.
        return new ResetJob(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetJob resetJob = (ResetJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned; the body yields Unit
        // anyway.
        resetJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before reset is reached, so a failed resume never
        // resets the owner.
        ResultKt.throwOnFailure(obj);
        owner.reset();
        return Unit.INSTANCE;
    }
}
