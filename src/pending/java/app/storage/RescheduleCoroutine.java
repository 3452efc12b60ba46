/*
 * Suspend lambda that takes a timestamp and asks the purger's work gateway to enqueue an
 * inactivity check for it, using the purger's context. create unboxes the Long argument into the
 * timestamp field. invoke builds a fresh instance through create before running the body, so each
 * value received is handled by its own copy.
 */
package app.storage;

import results.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines.internal.SuspendLambda;
import app.coroutine.CoroutineState;
import coroutine.context.Continuation;

import app.work.InactivityWorkScheduler;

public final class RescheduleCoroutine extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
    public long timestamp;
    public final LocalStoragePurger purger;

    public RescheduleCoroutine(LocalStoragePurger localStoragePurger, Continuation continuation) {
        super(2, continuation);
        this.purger = localStoragePurger;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        RescheduleCoroutine RescheduleCoroutine = new RescheduleCoroutine(purger, continuation);
        // The argument is cast to Number, so any boxed numeric type is accepted, and a null throws
        // here.
        RescheduleCoroutine.timestamp = ((Number) obj).longValue();
        return RescheduleCoroutine;
    }

    @Override
    public final Object invoke(Long l, Continuation<? super Unit> continuation) {
        return ((RescheduleCoroutine) create(l, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object i = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before scheduling, so no check is enqueued after an
        // error.
        ResultKt.throwOnFailure(obj);
        long timestamp = this.timestamp;
        LocalStoragePurger localStoragePurger = purger;
        ((InactivityWorkScheduler) localStoragePurger.workManagerGateway).enqueueInactivityCheck(localStoragePurger.context, timestamp);
        return Unit.INSTANCE;
    }
}
