/*
 * RxJava worker that runs tasks on a ScheduledExecutorService given by its creator. It keeps each
 * task in a CompositeDisposable, so disposing the worker disposes them together. Once disposed, it
 * answers new work with the empty disposable.
 */
package scheduling.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import java.util.Objects;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ExecutorWorker extends Worker {

    public final ScheduledExecutorService executor;
    public final CompositeDisposable tasks;
    public volatile boolean disposed;

    public ExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.tasks = new CompositeDisposable();
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, 
    TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        Objects.requireNonNull(runnable, "run is null");
        // The task is added to tasks before it is handed to the executor, so a dispose arriving in
        // between still reaches it.
        ScheduledRunnable sr = new ScheduledRunnable(runnable, this.tasks);
        this.tasks.add(sr);
        try {
            Future<?> f;
            // A delay of 0 or -5 submits the task for immediate running; positive delays are
            // scheduled in unit.
            if (delay <= 0L) {
                f = this.executor.submit((Callable<Object>) sr);
            } else {
                f = this.executor.schedule((Callable<Object>) sr, delay, unit);
            }
            sr.setFuture(f);
            return sr;
        } catch (RejectedExecutionException e) {
            dispose();
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
