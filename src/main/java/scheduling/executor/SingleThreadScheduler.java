/*
 * RxJava scheduler backed by one single-thread ScheduledExecutorService created in the
 * constructor. Every worker from createWorker and both direct scheduling methods share it, so all
 * of its work runs on that one thread. When SchedulerPurger has purging on, the executor is
 * registered in SchedulerPurger.executorServices. Rejected submissions are reported through
 * RxJavaPlugins.onError and answered with the empty disposable rather than thrown.
 */
package scheduling.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectTask;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import java.util.Objects;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleThreadScheduler extends Scheduler {

    public static final RxThreadFactory threadFactory;

    public final AtomicReference executor;

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // The rx2.single-priority property, default 5, is clamped into the thread priority range 1
        // to 10, so 15 becomes 10 and 0 becomes 1.
        int thread_priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
        threadFactory = new RxThreadFactory("RxSingleScheduler", thread_priority, true);
    }

    public SingleThreadScheduler() {
        this.executor = new AtomicReference<>();
        boolean purgeEnabled = SchedulerPurger.purgeEnabled;
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // The executor is used as both the key and the value of the map.
        if (SchedulerPurger.purgeEnabled && (exec instanceof ScheduledThreadPoolExecutor)) {
            SchedulerPurger.executorServices.put((ScheduledThreadPoolExecutor) exec, exec);
        }
        // lazySet publishes the executor; every method later reads it through get().
        this.executor.lazySet(exec);
    }

    @Override
    public final Worker createWorker() {
        // Each worker wraps the same executor, so tasks from different workers still run one at a
        // time on the single thread; disposing a worker disposes only the tasks it scheduled.
        return new ExecutorWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, 
    long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(runnable, true);
        try {
            // A delay of 0 or below submits at once; positive delays are scheduled in unit.
            Future<?> f = delay <= 0L ?
                    ((ScheduledExecutorService) this.executor.get()).submit(task)
                    : ((ScheduledExecutorService) this.executor.get()).schedule(task, delay, unit);
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException e) {
            // A rejected task is passed to RxJavaPlugins.onError, and the caller gets the empty disposable
            // instead of an exception.
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable runnable, 
    long initialDelay, long period, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");
        Future<?> f;
        // Only a positive period uses scheduleAtFixedRate; for example, a period of 1 second with
        // initial delay 0 repeats every second from now.
        if (period > 0L) {
            ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(runnable, true);
            try {
                f = ((ScheduledExecutorService) this.executor.get()).scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
                periodicTask.setFuture(f);
                return periodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }
        // With a period of 0 or below, the runnable is wrapped in ExecutorScheduledTask together
        // with the executor, and this method schedules it just once, after initialDelay when that
        // is positive.
        ExecutorScheduledTask t = new ExecutorScheduledTask(runnable, (ScheduledExecutorService) this.executor.get());
        try {
            f = initialDelay <= 0L ? 
                    ((ScheduledExecutorService) this.executor.get()).submit(t)
                    : ((ScheduledExecutorService) this.executor.get()).schedule(t, initialDelay, unit);
            t.setFuture(f);
            return t;
        } catch (RejectedExecutionException e2) {
            RxJavaPlugins.onError(e2);
            return EmptyDisposable.INSTANCE;
        }
    }
}
