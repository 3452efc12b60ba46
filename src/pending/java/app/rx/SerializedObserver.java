package app.rx;

import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.disposables.Disposable;

import rxdisposable.DisposableHelper;

import rxnotification.ErrorNotification;
import rxnotification.ExceptionHelper;
import rxnotification.NotificationLite;

import rxplugins.RxSchedulers;

import rxqueue.LinkedArrayList;

/**
 * Serializes onNext, onError and onComplete from several threads. A caller that finds an emission
 * in progress queues its signal, and the emitting thread delivers it.
 */
public final class SerializedObserver implements ObservableEmitter2, Disposable {

    public final ObservableEmitter2 downstream;
    public Disposable upstream;
    public LinkedArrayList queue;
    public boolean emitting;
    /**
     * Volatile so the checks made before taking the lock see termination set by another thread.
     */
    public volatile boolean terminated;

    public SerializedObserver(ObservableEmitter2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            // Downstream receives this wrapper rather than upstream, so its dispose also sets
            // terminated.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        terminated = true;
        // Requires onSubscribe to have run first; upstream is null until then.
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

        // A null item breaks the protocol: upstream is cancelled and an error is delivered
        // instead.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is emitting, so the item is queued; that thread delivers it after its
            // current call, which keeps order.
            if (emitting) {
                LinkedArrayList q = queue;
                if (q == null) {
                    q = new LinkedArrayList(1);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Called outside the lock so other producers only enqueue instead of blocking on
        // downstream.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public final void onError(Throwable t) {
        // An error after termination goes to the global handler instead of being dropped.
        if (terminated) {
            RxSchedulers.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                if (emitting) {
                    // terminated is set immediately so later calls are refused, and the error is
                    // left for the emitting thread to deliver.
                    terminated = true;
                    LinkedArrayList q = queue;
                    if (q == null) {
                        q = new LinkedArrayList(1);
                        queue = q;
                    }
                    q.setFirst(new ErrorNotification(t));
                    return;
                }

                terminated = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxSchedulers.onError(t);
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
                LinkedArrayList q = queue;
                if (q == null) {
                    q = new LinkedArrayList(1);
                    queue = q;
                }
                // Completion is queued behind pending items, so those are delivered first.
                q.add(NotificationLite.COMPLETE);
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Only the thread holding emitting runs this. emitting is cleared under the lock only when the
     * queue is empty, so no queued signal is stranded.
     */
    public final void drainQueue() {
        for (; ; ) {
            LinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole batch is taken, so producers fill a fresh queue while this one is
                // delivered.
                queue = null;
            }
            ObservableEmitter2 a = downstream;
            // each array holds `capacity` items followed by a link to the next array
            for (Object[] arr = q.head; arr != null; arr = (Object[]) arr[q.capacity]) {
                for (int i = 0; i < q.capacity; i++) {
                    Object o = arr[i];
                    // A null slot marks the unused tail of the last array.
                    if (o == null) {
                        break;
                    }
                    // A terminal notification ends draining and leaves emitting set, so nothing
                    // more is delivered.
                    if (NotificationLite.accept(a, o)) {
                        return;
                    }
                }
            }
        }
    }
}
