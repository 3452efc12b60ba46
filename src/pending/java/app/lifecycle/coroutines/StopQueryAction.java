/*
 * Two-argument suspend lambda that stops the fragment's running search. It logs, cancels the
 * fragment's query job if one exists and then calls onQueryStopped. invoke builds a fresh copy
 * bound to the given continuation, runs its body once and returns Unit.
 */
package app.lifecycle.coroutines;

import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.coroutines.internal.SuspendLambda;
import app.logging.AppLogger;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopQueryAction extends SuspendLambda
        implements Function2 {

    /**
     * Patient File Search Fragment
     */
    public final PatientFileSearchFragment fragment;

    public StopQueryAction(PatientFileSearchFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {
        // The incoming value is ignored, and only the fragment and the new completion carry over.
        StopQueryAction action = new StopQueryAction(fragment, completion);
        return action;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StopQueryAction action = (StopQueryAction)create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState actual = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int state = PatientFileSearchFragment.queryState;
        PatientFileSearchFragment fragment = this.fragment;
        fragment.getClass();
        AppLogger.logger.log("stopQuery");
        Job job = fragment.queryJob;
        // With no job there is nothing to cancel, but onQueryStopped still runs.
        if (job != null) {
            job.cancel(null);
        }
        fragment.onQueryStopped();
        return Unit.INSTANCE;
    }
}
