/*
 * Suspend lambda that BaseViewModel attaches with onEach to its event flow, writing each
 * ForgotPasswordEvent to the debug log. invoke builds a new instance through create and runs
 * invokeSuspend on it at once. That body never suspends and returns Unit.
 */
package app.ui.viewmodel;

import app.consent.state.ForgotPasswordEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

/**
 * Logs each ForgotPasswordEvent. create builds a fresh instance per event, so concurrent events don't
 * share the event field.
 */
public final class EventChangeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to ForgotPasswordEvent.
     */
    public Object event;

    public EventChangeLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        EventChangeLogger logger = new EventChangeLogger(2, continuation);
        logger.event = event;
        return logger;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        EventChangeLogger logger = (EventChangeLogger) create((ForgotPasswordEvent) a1, (Continuation) a2);
        Unit unit = Unit.INSTANCE;
        // The body cannot suspend, so invoke ignores invokeSuspend's return and always answers
        // Unit.
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, this rethrows it before anything is logged.
        ResultKt.throwOnFailure(result);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.event;
        Timber.Forest.d("event changed: " + event);
        return Unit.INSTANCE;
    }
}
