package app.belvaren;

import app.disposable.SwapDisposable;
import app.disposable.internal.DisposableRefs;
import app.disposable.internal.NoOpDisposable;
import app.scheduling.PeriodicRunnable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

abstract public class Worker implements Disposable {
    /**
     * Schedules a Runnable for execution without any time delay.
     *
     * @param run the runnable to schedule
     * @return the Disposable of the scheduled task
     */
    public Disposable schedule(Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a one-off Runnable with the given delay.
     *
     * @param run   the Runnable to schedule
     * @param delay the amount of delay
     * @param unit  the time unit of the delay
     * @return the Disposable that can be used to dispose
     * of the scheduled task.
     */
    abstract public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);

    /**
     * Example: initialDelay 2, period 5, SECONDS gives unitInNanos 5,000,000,000 and
     * firstStartInNanos now plus 2,000,000,000.
     */
    public final Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        SwapDisposable decoratedRuns = new SwapDisposable();
        // newRun wraps decoratedRuns and is handed to the runnable before scheduling. It is what
        // the caller gets back to dispose.
        SwapDisposable newRun = new SwapDisposable(decoratedRuns);

        // Period converted to nanoseconds
        final long unitInNanos = unit.toNanos(period);
        long firstNowNanos = Scheduler.computeNow(TimeUnit.NANOSECONDS);
        long firstStartInNanos = firstNowNanos + unit.toNanos(initialDelay);

        long firstDelay = initialDelay;
        Disposable d = scheduleDelayed(
            new PeriodicRunnable(this, firstStartInNanos, run, firstNowNanos, newRun, unitInNanos, 1),
            firstDelay, unit
        );

        // If scheduling returned the no-op disposable, it is returned as is and no wrapper is
        // used.
        if (d == NoOpDisposable.INSTANCE) {
            return d;
        }

        // Stores the first scheduled task in decoratedRuns, so disposing newRun reaches it.
        DisposableRefs.replace(decoratedRuns, d);
        return newRun;
    }
}
