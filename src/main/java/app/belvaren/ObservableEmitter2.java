package app.belvaren;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Represents the callback channel of a RxJava 3 task.
 */
public interface ObservableEmitter2 {

    /**
     * Signal a value.
     *
     * @param t the value
     */
    void onNext(Object t);

    /**
     * Receives the Disposable of the subscription.
     *
     * @param disposable the Disposable of the subscription
     */
    void onSubscribe(Disposable disposable);

    /**
     * Signal an exception.
     *
     * @param t the exception
     */
    void onError(Throwable t);

    /**
     * Signal a completion.
     */
    void onComplete();
}
