package serialized;

import rxqueue.LoadGate;

import reactivestreams.Subscriber;
import reactivestreams.Subscription;

import belvaren.RxSubscriber;
import rxnotification.AnalyticsProvider;
import rxnotification.BlockActionListener;
import rxnotification.FragmentClickLambda;
import rxsubscription.SubscriptionChecks;

import rxplugins.RxSchedulers;

/**
 * Lets several threads call onNext, onError and onComplete while downstream sees one call at a
 * time. A signal that arrives during an emission is queued and delivered by the thread already
 * emitting.
 */
public final class SerializedSubscriber implements RxSubscriber, Subscription {
    public final Subscriber downstream;
    public Subscription upstream;

    public LoadGate queue;
    public boolean emitting;
    public volatile boolean done;

    public SerializedSubscriber(Subscriber actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The upstream is stored and downstream subscribed only when validate accepts s.
        if (SubscriptionChecks.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        // This unlocked check is a fast exit. done is checked again under the lock because it can
        // change in between.
        if (done) {
            return;
        }
        // A null item breaks the stream rules, so upstream is cancelled and a NullPointerException
        // goes downstream.
        if (t == null) {
            upstream.cancel();
            onError(FragmentClickLambda.createNullPointer("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is inside downstream and will drain this item after its own call.
            if (emitting) {
                LoadGate q = queue;
                if (q == null) {
                    q = new LoadGate(1);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // After termination a second error goes to RxSchedulers.onError, so downstream gets at
        // most one terminal signal.
        if (done) {
            RxSchedulers.onError(t);
        } else {
            boolean reportNow;
            synchronized (this) {
                if (done) {
                    reportNow = true;
                } else {
                    if (emitting) {
                        // done is set at once so later signals are dropped. The error waits in the
                        // queue for the emitting thread.
                        done = true;
                        LoadGate q = queue;
                        if (q == null) {
                            q = new LoadGate(1);
                            queue = q;
                        }
                        q.setFirst(new AnalyticsProvider(t));
                        return;
                    }
                    done = true;
                    emitting = true;
                    reportNow = false;
                }
            }
            if (reportNow) {
                RxSchedulers.onError(t);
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
                LoadGate q = queue;
                if (q == null) {
                    q = new LoadGate(1);
                    queue = q;
                }
                q.add(BlockActionListener.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    // Delivers the signals queued while another thread was emitting.
    public final void drainLoop() {
        // emitting is cleared only under the lock when the queue is empty, so a signal arriving
        // afterwards is emitted by its own thread.
        for (; ; ) {
            LoadGate q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // When accept returns true the drain stops with emitting still set, so nothing further
            // reaches downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
