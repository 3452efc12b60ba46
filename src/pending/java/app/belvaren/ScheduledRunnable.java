package app.belvaren;

import app.schedulers.ThreadWorker;
import app.util.RxSchedulers;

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
            RxSchedulers.throwIfFatal(ex);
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
        if (runner == Thread.currentThread() && worker instanceof ThreadWorker) {
            // Disposing from the running task itself only shuts the executor down once
            ThreadWorker threadWorker = (ThreadWorker) worker;
            if (!threadWorker.disposed) {
                threadWorker.disposed = true;
                // shutdown() does not interrupt running work, so the calling task is not cut off
                // by its own disposal.
                threadWorker.executor.shutdown();
            }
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
