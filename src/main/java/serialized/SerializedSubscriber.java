/*
 * Wraps a downstream subscriber so that onNext, onError and onComplete calls from several threads
 * reach it one at a time and in order. The thread that finds emitting false becomes the emitter
 * and calls downstream directly. Other threads append their signal to a queue under the lock, and
 * the emitter drains that queue after each onNext. done marks termination, so later signals are
 * dropped, and request and cancel go straight to the upstream subscription.
 */
package serialized;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

import reactivestreams.Subscription;

import app.belvaren.Subscriber;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import rxsubscription.SubscriptionChecks;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubscriber implements Subscriber, Subscription {
    public final reactivestreams.Subscriber downstream;
    public Subscription upstream;

    public AppendOnlyLinkedArrayList queue;
    public boolean emitting;
    public volatile boolean done;

    public SerializedSubscriber(reactivestreams.Subscriber actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The subscription is passed on only when validate accepts it against the current
        // upstream.
        if (SubscriptionChecks.validate(this.upstream, s)) {
            this.upstream = s;
            // Downstream receives this wrapper rather than the upstream, so its request and cancel
            // calls go through the methods below.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        // A null item ends the stream: upstream is cancelled and a NullPointerException is
        // signalled instead.
        if (t == null) {
            upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may set done between the
            // unlocked check and here.
            if (done) {
                return;
            }
            // Another thread is emitting, so the item is queued for that thread's drain loop
            // instead of calling downstream at the same time.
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
        downstream.onNext(t);

        // After delivering, drains what other threads queued in the meantime; drainLoop clears
        // emitting once the queue is empty.
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A signal after termination cannot go downstream, so it goes to the global
            // RxJavaPlugins error handler.
            RxJavaPlugins.onError(t);
        } else {
            boolean reportNow;
            synchronized (this) {
                if (done) {
                    reportNow = true;
                } else {
                    if (emitting) {
                        done = true;
                        AppendOnlyLinkedArrayList q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList(1);
                            queue = q;
                        }
                        // The error is put in the queue's first slot, so the drain loop meets it
                        // before any queued item and stops there.
                        q.setFirst(NotificationLite.error(t));
                        return;
                    }
                    done = true;
                    emitting = true;
                    reportNow = false;
                }
            }
            // reportNow is true only when another thread terminated between the unlocked check and
            // the lock.
            if (reportNow) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(1);
                    queue = q;
                }
                // Unlike an error, completion is appended after the queued items, so those pending
                // items are still delivered first.
                q.add(NotificationLite.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        // Both forward directly; upstream must already have been set by onSubscribe before either
        // is called.
        upstream.cancel();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    // Delivers the signals queued while another thread was emitting.
    public final void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            // The whole queue is taken and the field reset under the lock, so signals added during
            // delivery go into a new queue for the next pass.
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // emitting is cleared in the same lock as the empty check, so a thread that
                    // then finds emitting false delivers directly and nothing is left stranded.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            reactivestreams.Subscriber a = downstream;
            // A one-element array lets the lambda report a terminal signal back to the loop.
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
            // After a terminal signal emitting stays true, so any later signal is queued and never
            // delivered.
            if (terminal[0]) {
                return;
            }
        }
    }
}
