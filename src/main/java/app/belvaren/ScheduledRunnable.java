package app.belvaren;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;

import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable task;
    public final Worker worker;
    public Thread runner;

    public ScheduledRunnable(Runnable task, Worker worker) {
        this.task = task;
        this.worker = worker;
    }

    @Override
    public final void run() {
        // The running thread is recorded so dispose can tell when the task disposes itself.
        runner = Thread.currentThread();
        try {
            task.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            throw ex;
        } finally {
            // Every run ends by disposing, so the runnable is one-shot. runner is cleared only
            // afterwards so this call still takes the self-dispose branch.
            dispose();
            runner = null;
        }
    }

    @Override
    public final void dispose() {
        if (runner == Thread.currentThread() && worker instanceof NewThreadWorker) {
            // Disposing from the running task itself only shuts the executor down, once.
            // shutdown() does not interrupt running work, so the calling task is not cut off by its
            // own disposal.
            ((NewThreadWorker) worker).shutdown();
        } else {
            worker.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reflects the whole worker, not this single task.
        return worker.isDisposed();
    }
}
