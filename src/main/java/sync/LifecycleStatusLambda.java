/*
 * Reacts to each pair of login state and app lifecycle state by starting or stopping the presence
 * timer held on a PresenceTracker. Going to the foreground while the first element is LoggedIn
 * replaces any running timer with a new one that runs PresenceReportTask at once and then every 5
 * seconds. Foreground while not logged in, or background, cancels the timer. create copies the
 * lambda with the pair stored, and invoke runs that copy's body once, so each pair is handled by a
 * fresh instance.
 */
package sync;

import app.connection.AppLifecycleState;
import app.logging.AppLogger;
import app.logging.Logger2;
import app.repository2.LoggedIn;
import kotlin.ResultKt;

import java.util.Timer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LifecycleStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object statePair;
    public final PresenceTracker tracker;

    public LifecycleStatusLambda(PresenceTracker tracker, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LifecycleStatusLambda lifecycleStatusLambda = new LifecycleStatusLambda(this.tracker, completion);
        lifecycleStatusLambda.statePair = value;
        return lifecycleStatusLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LifecycleStatusLambda) create((Pair) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Timer timer;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the pair is read.
        ResultKt.throwOnFailure(result);
        Pair it = (Pair) this.statePair;
        switch ((AppLifecycleState) it.getSecond()) {
            case OnForeground:
                Logger2 logger2 = AppLogger.logger;
                logger2.info("OnForeground");
                if ((it.getFirst() instanceof LoggedIn)) {
                    logger2.info("LoggedIn");
                    // Cancelling first means a repeated foreground event does not leave an older
                    // timer still reporting alongside the new one.
                    timer = this.tracker.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // report presence every 5 seconds while logged in and in the foreground
                    Timer timer2 = new Timer(true);
                    // The timer thread is a daemon (constructor argument true); delay 0 runs the
                    // first report at once and fixed-rate scheduling keeps later runs on 5000 ms
                    // marks.
                    timer2.scheduleAtFixedRate(new PresenceReportTask(this.tracker), 0L, 5000L);
                    // Stored on the shared tracker so the next lifecycle event, handled by another
                    // instance, can cancel it.
                    this.tracker.timer = timer2;
                    break;
                }
                logger2.info("Not LoggedIn");
                // The cancelled timer is left in tracker.timer; cancelling it again on a later
                // event has no further effect.
                timer = this.tracker.timer;
                if (timer != null) {
                    timer.cancel();
                    break;
                }
                break;
            case OnBackground:
                AppLogger.logger.info("OnBackground");
                timer = this.tracker.timer;
                if (timer != null) {
                    timer.cancel();
                    break;
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
