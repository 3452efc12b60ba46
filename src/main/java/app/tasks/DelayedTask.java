/*
 * Wraps a Callable as a one-shot scheduled future whose result is delivered through a
 * ListenableFuture built with CallbackToFutureAdapter. The completer waits in pending. Whichever
 * of run or cancellation takes it first with getAndSet(null) wins: run computes the value and
 * completes the future, while cancellation removes this runnable from the handler. The deadline is
 * a wall-clock time in milliseconds, which getDelay and compareTo measure against.
 */
package app.tasks;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelayedTask implements RunnableScheduledFuture {

    /**
     * Holds the completer until run or cancellation claims it and is null afterwards, so the
     * callable runs at most once.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final long deadline;
    public final ListenableFuture future;
    public final Callable callable;

    public DelayedTask(Handler handler, long deadline, Callable callable) {
        this.deadline = deadline;
        this.callable = callable;
        this.future = CallbackToFutureAdapter.getFuture(completer -> {
            // Cancelling the future takes the task off the handler, unless a run already took the
            // completer.
            completer.addCancellationListener(() -> {
                if (this.pending.getAndSet(null) != null) {
                    handler.removeCallbacks(this);
                }
            }, Runnable::run);
            // getFuture runs this block before returning, so pending is already set when the
            // constructor ends; the returned string only labels the future.
            this.pending.set(completer);
            return "DelayedTask-" + callable;
        });
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        return this.future.cancel(mayInterrupt);
    }

    @Override
    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), delayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        long now = System.currentTimeMillis();
        // Example: with deadline = now + 1500, MILLISECONDS gives 1500 and SECONDS gives 1 because
        // convert truncates; a past deadline gives a negative delay.
        return timeUnit.convert(this.deadline - now, TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                // Both a result and a thrown exception settle the future; a run after cancellation
                // finds pending empty and calls nothing.
                completer.set(this.callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
