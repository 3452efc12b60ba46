/*
 * Coroutine body that starts or stops a repeating timer on the view model's connection manager
 * according to an AppLifecycleState. create stores the state in a fresh instance, invoke runs that
 * instance at once, and invokeSuspend completes without suspending. Ordinal 0 replaces any
 * existing timer with one running ReportOnlineTask. Ordinal 1 only cancels the existing timer, and
 * other ordinals do nothing.
 */
package app.ui.main;

import app.connection.AppLifecycleState;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import sync.ReportOnlineTask;
import sync.SignalRConnectionManager;

public final class DaemonCoroutine extends SuspendLambda implements Function2 {
    /**
     * create sets this to the lifecycle state, and invokeSuspend casts it back to
     * AppLifecycleState.
     */
    public Object state;

    public final MainViewModel viewModel;

    public DaemonCoroutine(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        MainViewModel viewModel = this.viewModel;
        DaemonCoroutine coroutine = new DaemonCoroutine(viewModel, continuation);
        coroutine.state = state;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        DaemonCoroutine coroutine = (DaemonCoroutine) this.create(state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always answers Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppLifecycleState lifecycleState = (AppLifecycleState) this.state;
        switch(lifecycleState.ordinal()) {
            default:
                break;
            case 1: {
                // The cast assumes signalRInteractor is a SignalRConnectionManager; any other
                // implementation throws ClassCastException.
                SignalRConnectionManager manager = (SignalRConnectionManager) this.viewModel.signalRInteractor;
                manager.getClass();
                AppLogger.instance.log("stopDaemon");
                Timer existingTimer = manager.reconnectTimer;
                if (existingTimer != null) {
                    existingTimer.cancel();
                }
                break;
            }
            case 0: {
                SignalRConnectionManager manager = (SignalRConnectionManager) this.viewModel.signalRInteractor;
                manager.getClass();
                AppLogger.instance.log("startDaemon");
                Timer existingTimer = manager.reconnectTimer;
                if (existingTimer != null) {
                    // Cancelling first keeps one live timer per manager, even if the start branch
                    // runs twice in a row.
                    existingTimer.cancel();
                }

                // true makes the timer thread a daemon, so it does not keep the JVM alive.
                Timer timer = new Timer(true);
                // A zero delay then a 5000 ms fixed rate runs the task at 0, 5 and 10 seconds, and
                // so on.
                timer.scheduleAtFixedRate(new ReportOnlineTask(1, manager), 0L, 5000L);
                manager.reconnectTimer = timer;
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
