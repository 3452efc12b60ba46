package app.network.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

/**
 * Wraps every response in a Result, and turns an error from upstream into a Result carrying the
 * error followed by completion, so the stream itself never fails.
 */
public final class ResultObserver implements Observer {
    public final Observer downstream;

    public ResultObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object response) {
        this.downstream.onNext(Result.response((Response) response));
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            this.downstream.onNext(Result.error(throwable));
        } catch (Throwable t) {
            // If downstream throws while taking the error result, both throwables are reported
            // together so neither is lost.
            try {
                this.downstream.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
