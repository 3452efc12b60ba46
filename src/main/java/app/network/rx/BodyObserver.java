/*
 * Unwraps Retrofit responses: a successful response passes its body downstream, while an
 * unsuccessful one becomes an HttpException error and marks the stream terminated. After that,
 * completion is dropped, and any later error goes to the RxJava global handler as an
 * AssertionError.
 */
package app.network.rx;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import retrofit2.adapter.rxjava3.HttpException;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class BodyObserver implements Observer {
    public final Observer downstream;
    /**
     * Set once a non-successful response has been turned into an error, so the downstream sees
     * only one terminal event.
     */
    public boolean terminated;

    public BodyObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onComplete() {
        if (!this.terminated) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (!this.terminated) {
            this.downstream.onError(throwable);
            return;
        }
        AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        assertionError.initCause(throwable);
        RxJavaPlugins.onError(assertionError);
    }

    @Override
    public final void onNext(Object result) {
        Response apiResult = (Response) result;
        if (apiResult.isSuccessful()) {
            this.downstream.onNext(apiResult.body());
            return;
        }
        this.terminated = true;
        HttpException exception = new HttpException(apiResult);
        // If the downstream throws while handling the error, fatal throwables are rethrown; others
        // are reported to the global handler together with the HTTP error.
        try {
            this.downstream.onError(exception);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(new CompositeException(exception, t));
        }
    }
}
