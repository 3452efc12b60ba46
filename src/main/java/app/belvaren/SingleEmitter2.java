package app.belvaren;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Represents the callback channel of a RxJava 3 task.
 */
public interface SingleEmitter2 {
    /**
     * Signal a success value.
     *
     * @param value the value to deliver
     */
    void onSuccess(Object value);

    /**
     * Receives the Disposable of the subscription.
     *
     * @param disposable the Disposable of the subscription
     */
    void onSubscribe(Disposable disposable);

    /**
     * Signal an exception.
     *
     * @param err the exception
     */
    void onError(Throwable err);

    /**
     * Signal a completion.
     */
    void onComplete();
}
