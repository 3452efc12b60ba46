package scheduling.executor;

import A5.x_2;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import scheduling.Scheduler;
import scheduling.Worker;
import disposables.Disposable;
import disposal.EmptyDisposable;
import util.helpers.Preconditions;

/**
 * Scheduler backed by one single-thread scheduled pool per instance. Every worker it creates
 * shares that pool.
 */
public final class SingleThreadScheduler extends Scheduler {

    public static final NamedThreadFactory threadFactory;

    public final AtomicReference executor;

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // The priority comes from "rx2.single-priority" with a default of 5, clamped to 1..10. For
        // example, 12 becomes 10 and 0 becomes 1.
        int thread_priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
        threadFactory = new NamedThreadFactory("RxSingleScheduler", thread_priority, 0, true);
    }

    public SingleThreadScheduler() {
        this.executor = new AtomicReference<>();
        boolean purgeEnabled = SchedulerPurger.purgeEnabled;
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // A pool is registered for the purge task only when purging is on and the pool is a
        // ScheduledThreadPoolExecutor.
        if (SchedulerPurger.purgeEnabled && (exec instanceof ScheduledThreadPoolExecutor)) {
            SchedulerPurger.executorServices.put((ScheduledThreadPoolExecutor) exec, exec);
        }
        this.executor.lazySet(exec);
    }

    @Override
    public final Worker a() {
        // Each worker wraps the same executor. Disposing a worker affects its own tasks, not the
        // pool.
        return new ExecutorWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable c(Runnable runnable, 
    long delay, TimeUnit unit) {
        SingleTask task = new SingleTask(runnable);
        try {
            // A delay of zero or less submits the task at once.
            Future<?> f = delay <= 0L ?
                    ((ScheduledExecutorService) this.executor.get()).submit(task)
                    : ((ScheduledExecutorService) this.executor.get()).schedule(task, delay, unit);
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException e) {
            // A rejected task is passed to x_2.G0, and the caller gets the empty disposable
            // instead of an exception.
            x_2.G0(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable d(Runnable runnable, 
    long initialDelay, long period, TimeUnit unit) {
        Preconditions.requireNonNull(runnable, "run is null");
        Future<?> f;
        // Only a positive period goes to scheduleAtFixedRate, which rejects periods of zero or
        // less. Other periods use ExecutorScheduledTask, which is handed the executor.
        if (period > 0L) {
            PeriodicTask periodicTask = new PeriodicTask(runnable);
            try {
                f = ((ScheduledExecutorService) this.executor.get()).scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
                periodicTask.setFuture(f);
                return periodicTask;
            } catch (RejectedExecutionException e) {
                x_2.G0(e);
                return EmptyDisposable.INSTANCE;
            }
        }
        ExecutorScheduledTask t = new ExecutorScheduledTask(runnable, (ScheduledExecutorService) this.executor.get());
        try {
            f = initialDelay <= 0L ? 
                    ((ScheduledExecutorService) this.executor.get()).submit(t)
                    : ((ScheduledExecutorService) this.executor.get()).schedule(t, initialDelay, unit);
            t.setFuture(f);
            return t;
        } catch (RejectedExecutionException e2) {
            x_2.G0(e2);
            return EmptyDisposable.INSTANCE;
        }
    }
}
