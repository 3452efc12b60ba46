package app.belvaren;

import app.scheduling.PeriodicRunnable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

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
     * The current wall-clock time in the given unit; periodic scheduling measures its ticks with it.
     */
    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Example: initialDelay 2, period 5, SECONDS gives unitInNanos 5,000,000,000 and
     * firstStartInNanos now plus 2,000,000,000.
     */
    public final Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        SequentialDisposable decoratedRuns = new SequentialDisposable();
        // newRun wraps decoratedRuns and is handed to the runnable before scheduling. It is what
        // the caller gets back to dispose.
        SequentialDisposable newRun = new SequentialDisposable(decoratedRuns);

        // Period converted to nanoseconds
        final long unitInNanos = unit.toNanos(period);
        long firstNowNanos = now(TimeUnit.NANOSECONDS);
        long firstStartInNanos = firstNowNanos + unit.toNanos(initialDelay);

        long firstDelay = initialDelay;
        Disposable d = scheduleDelayed(
            new PeriodicRunnable(this, firstStartInNanos, run, firstNowNanos, newRun, unitInNanos),
            firstDelay, unit
        );

        // If scheduling returned the no-op disposable, it is returned as is and no wrapper is
        // used.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        // Stores the first scheduled task in decoratedRuns, so disposing newRun reaches it.
        DisposableHelper.replace(decoratedRuns, d);
        return newRun;
    }
}
