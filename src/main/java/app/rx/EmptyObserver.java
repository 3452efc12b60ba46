/*
 * Single shared observer that ignores every signal, for places that need an emitter but where no
 * events should go anywhere.
 */
package app.rx;

import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.disposables.Disposable;

public enum EmptyObserver implements ObservableEmitter2 {
    INSTANCE;

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
