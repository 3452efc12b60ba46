package app.network.rx;

import app.cancel.ApiCallback;
import app.cancel.ApiResult;
import app.cancel.CancellableTask;
import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import app.rxutil.Exceptions;
import app.rxplugins.RxSchedulers;

public final class CallCallback implements Disposable, ApiCallback {
    public final CancellableTask call;
    public boolean done = false;
    /**
     * Volatile because dispose may be called from a different thread than the call's callbacks.
     */
    public volatile boolean disposed;
    public final ObservableEmitter2 observer;

    public CallCallback(CancellableTask call, ObservableEmitter2 observer) {
        this.call = call;
        this.observer = observer;
    }

    @Override
    public final void onFailure(CancellableTask call, Throwable t) {
        // A cancelled call fails as a result of disposal, so that failure is not passed on.
        if (call.isCanceled()) {
            return;
        }
        try {
            this.observer.onError(t);
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            RxSchedulers.reportError(new CompositeException(t, t2));
        }
    }

    @Override
    public final void onResponse(CancellableTask call, ApiResult value) {
        if (this.disposed) {
            return;
        }
        try {
            this.observer.onNext(value);
            // If the observer disposed during onNext, completion is skipped.
            if (!this.disposed) {
                this.done = true;
                this.observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // If onComplete itself threw, the stream has already ended, so the error can only go
            // to the global handler.
            if (this.done) {
                RxSchedulers.reportError(t);
            } else if (!this.disposed) {
                try {
                    this.observer.onError(t);
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    RxSchedulers.reportError(new CompositeException(t, t2));
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // The flag is set before cancelling so callbacks triggered by the cancel already see it.
        this.disposed = true;
        this.call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
