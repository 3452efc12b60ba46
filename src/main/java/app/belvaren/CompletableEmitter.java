/*
 * Callback channel for a task that ends in completion or an error.
 */
package app.belvaren;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletableEmitter {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable e);
}
