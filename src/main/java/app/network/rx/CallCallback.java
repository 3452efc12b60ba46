/*
 * Bridges one Retrofit Call to an RxJava Observer and also serves as its Disposable. A response is
 * emitted with onNext and followed by onComplete unless the callback is disposed in between; a
 * failure becomes onError unless the call was cancelled. Disposing sets the volatile flag and
 * cancels the call.
 */
package app.network.rx;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CallCallback implements Disposable, Callback {
    public final Call call;
    /**
     * Set just before onComplete, so a throw after that point goes to the global handler instead
     * of sending a second terminal event to the observer.
     */
    public boolean done = false;
    public volatile boolean disposed;
    public final Observer observer;

    public CallCallback(Call call, Observer observer) {
        this.call = call;
        this.observer = observer;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        try {
            this.observer.onError(t);
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            RxJavaPlugins.onError(new CompositeException(t, t2));
        }
    }

    @Override
    public final void onResponse(Call call, Response value) {
        if (this.disposed) {
            return;
        }
        try {
            this.observer.onNext(value);
            if (!this.disposed) {
                this.done = true;
                this.observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // A throw from onNext reaches the observer as onError if not yet disposed; once
            // completion has begun, it goes to RxJavaPlugins instead.
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else if (!this.disposed) {
                try {
                    this.observer.onError(t);
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    RxJavaPlugins.onError(new CompositeException(t, t2));
                }
            }
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
