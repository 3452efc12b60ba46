package app.scheduling;

import app.belvaren.Worker;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;

/**
 * One tick of Worker.schedulePeriodically. Each run performs the task and then schedules itself
 * again on the worker for the next tick, storing that schedule in sd so disposing sd stops the
 * series.
 */
public final class PeriodicRunnable implements Runnable {
    public final Worker worker;
    public final Runnable task;
    public final SequentialDisposable sd;
    public final long periodInNanos;
    public long startInNanos;
    public long lastNowNanos;
    public long count;

    public PeriodicRunnable(Worker worker, long firstStartInNanos, Runnable task, long firstNowNanos,
            SequentialDisposable sd, long periodInNanos) {
        this.worker = worker;
        this.task = task;
        this.sd = sd;
        this.periodInNanos = periodInNanos;
        this.startInNanos = firstStartInNanos;
        this.lastNowNanos = firstNowNanos;
    }

    @Override
    public void run() {
        task.run();
        if (sd.isDisposed()) {
            return;
        }
        long nowNanos = worker.now(TimeUnit.NANOSECONDS);
        long tolerance = Scheduler.clockDriftTolerance();
        long nextTick;
        // Ticks are counted from the start time, so a late run does not push later ticks back. If
        // the clock jumped backwards or far forwards, counting restarts from now.
        if (nowNanos + tolerance < lastNowNanos || nowNanos >= lastNowNanos + periodInNanos + tolerance) {
            nextTick = nowNanos + periodInNanos;
            count++;
            startInNanos = nextTick - periodInNanos * count;
        } else {
            count++;
            nextTick = startInNanos + periodInNanos * count;
        }
        lastNowNanos = nowNanos;
        sd.replace(worker.scheduleDelayed(this, nextTick - nowNanos, TimeUnit.NANOSECONDS));
    }
}
