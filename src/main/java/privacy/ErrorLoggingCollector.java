/*
 * Logs a Throwable through AppLogger as a two-argument suspend lambda. invoke builds a fresh
 * instance through create that holds the first argument in error. It then runs invokeSuspend once
 * with Unit, which logs and returns Unit without suspending.
 */
package privacy;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ErrorLoggingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create; invoke casts it to Throwable before storing it, and
     * invokeSuspend casts it again for logging.
     */
    public Object error;

    public ErrorLoggingCollector(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ErrorLoggingCollector errorLoggingCollector = new ErrorLoggingCollector(2, completion);
        errorLoggingCollector.error = obj;
        return errorLoggingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(obj);
        AppLogger.instance.e((Throwable) this.error);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorLoggingCollector errorLoggingCollector = (ErrorLoggingCollector) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorLoggingCollector.invokeSuspend(unit);
        return unit;
    }
}
