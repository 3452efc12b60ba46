/*
 * Receiving side of a reactive stream: it gets the subscription, then items, then an error or
 * completion.
 */
package reactivestreams;

public interface Subscriber {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object item);

    void onSubscribe(Subscription subscription);
}
