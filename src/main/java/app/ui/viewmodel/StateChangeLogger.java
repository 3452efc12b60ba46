/*
 * Suspend lambda that BaseViewModel hooks onto its state flow. It logs every ViewState it sees at
 * debug level. Each invoke makes a fresh instance through create and runs its body directly, with
 * no suspension point.
 */
package app.ui.viewmodel;

import app.consent.state.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

/**
 * Logs each ViewState it receives. create makes a new instance per value, so the instance it is called
 * on keeps its own state.
 */
public final class StateChangeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only in create and read back as a ViewState in invokeSuspend.
     */
    public Object state;

    public StateChangeLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        StateChangeLogger logger = new StateChangeLogger(2, continuation);
        logger.state = state;
        return logger;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        StateChangeLogger logger = (StateChangeLogger) create((ViewState) a1, (Continuation) a2);
        Unit unit = Unit.INSTANCE;
        // The result is discarded because the body never suspends; Unit is returned instead.
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so a failure skips the log line.
        ResultKt.throwOnFailure(result);
        ViewState state = (ViewState) this.state;
        // The message ends with a trailing space after the state text.
        Timber.Forest.d("state changed: " + state + " ");
        return Unit.INSTANCE;
    }
}
