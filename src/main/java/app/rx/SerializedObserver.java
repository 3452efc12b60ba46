/*
 * Wraps a downstream emitter so its signals arrive one at a time, even when onNext, onError and
 * onComplete are called from several threads. The thread that finds emitting false delivers
 * directly and then drains the queue; threads that find it true append to the queue under the
 * lock. Once dispose or a terminal signal sets terminated, later onNext and onComplete calls do
 * nothing, and a later onError goes to RxJavaPlugins.
 */
package app.rx;

import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

public final class SerializedObserver implements ObservableEmitter2, Disposable {

    public final ObservableEmitter2 downstream;
    /**
     * Set once by onSubscribe. dispose and isDisposed use it without a null check, so they need
     * onSubscribe to have run first.
     */
    public Disposable upstream;
    /**
     * Signals that arrived while another thread was emitting. It is created only when needed, and
     * drainQueue swaps it out for null.
     */
    public AppendOnlyLinkedArrayList queue;
    /**
     * True while a thread owns delivery to the downstream. It is guarded by this object's monitor.
     */
    public boolean emitting;
    /**
     * Volatile so that the checks outside the lock see a termination made on another thread.
     */
    public volatile boolean terminated;

    public SerializedObserver(ObservableEmitter2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only the first subscription is accepted; a second call with upstream already set fails
        // validation and is not passed downstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // Setting terminated before disposing upstream makes any signals still in flight return
        // early.
        terminated = true;
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onNext(Object t) {
        if (terminated) {
            return;
        }

        // A null value cancels upstream and becomes an error, instead of reaching the downstream.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is delivering, so the value is queued; that thread's drainQueue
            // passes it downstream in arrival order.
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(1);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so the downstream's code never runs while this monitor is
        // held.
        downstream.onNext(t);

        // Values queued by other threads during the call above are delivered here, on this same
        // thread.
        drainQueue();
    }

    @Override
    public final void onError(Throwable t) {
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                // setFirst puts the error in the queue's first slot, so the emitting thread's
                // drain reaches it before any queued value and stops there.
                if (emitting) {
                    terminated = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(1);
                        queue = q;
                    }
                    q.setFirst(NotificationLite.error(t));
                    return;
                }

                // Claiming emitting here keeps any other thread from delivering after the error.
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(1);
                    queue = q;
                }
                // Completion is queued behind values already waiting, so it reaches the downstream
                // after them.
                q.add(NotificationLite.COMPLETE);
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Loops until it finds no queue under the lock, and only then clears emitting, so no queued
     * signal is left without a thread to deliver it.
     */
    public final void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The batch is taken under the lock and delivered outside it; new arrivals start a
                // fresh queue, which the next loop pass picks up.
                queue = null;
            }
            ObservableEmitter2 a = downstream;
            boolean[] terminal = {false};
            // The queued signals are delivered in order; the walk stops at the first terminal one.
            q.forEachWhile(o -> {
                if (o == NotificationLite.COMPLETE) {
                    a.onComplete();
                    return terminal[0] = true;
                }
                if (NotificationLite.isError(o)) {
                    a.onError(NotificationLite.getError(o));
                    return terminal[0] = true;
                }
                a.onNext(o);
                return false;
            });
            // After a terminal signal, emitting stays true, so no later signal is delivered.
            if (terminal[0]) {
                return;
            }
        }
    }
}
