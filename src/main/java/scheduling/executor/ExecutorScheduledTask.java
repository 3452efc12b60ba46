package scheduling.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Periodic task for a period of zero or less: each run submits the next one to the executor at
 * once, until the task is disposed.
 */
final class ExecutorScheduledTask implements Callable<Void>, Disposable {
    final Runnable task;
    final ExecutorService executor;
    final AtomicReference<Future<?>> future = new AtomicReference<>();
    volatile boolean disposed;

    ExecutorScheduledTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() {
        if (this.disposed) {
            return null;
        }
        try {
            this.task.run();
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
            return null;
        }
        if (!this.disposed) {
            setFuture(this.executor.submit(this));
        }
        return null;
    }

    /** Keeps the future of the pending run, so dispose can cancel it. */
    void setFuture(Future<?> f) {
        this.future.set(f);
        if (this.disposed) {
            f.cancel(false);
        }
    }

    @Override
    public void dispose() {
        this.disposed = true;
        Future<?> f = this.future.getAndSet(null);
        if (f != null) {
            f.cancel(false);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
