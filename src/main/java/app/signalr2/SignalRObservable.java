/*
 * Base for an Observable that also implements ObservableEmitter2; subclasses supply observe, which
 * takes a consumer for each item, and cancel.
 */
package app.signalr2;

import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class SignalRObservable<T> extends Observable<T> implements ObservableEmitter2 {
    public abstract void observe(Consumer<T> onNext);
    public abstract void cancel();
}
