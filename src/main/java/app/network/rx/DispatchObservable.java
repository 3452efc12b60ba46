/*
 * Chooses, per subscription, how a CallObservable's responses reach the observer by wrapping the
 * observer in BodyObserver or ResultObserver according to mode.
 */
package app.network.rx;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.core.Observable;

public final class DispatchObservable extends Observable {
    public final int mode;
    public final Observable source;

    public DispatchObservable(CallObservable source, int mode) {
        this.mode = mode;
        // The field is typed as plain Observable, though the constructor only accepts a
        // CallObservable.
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Mode 0 emits response bodies, any other mode wraps responses in results
        switch (mode) {
            case 0:
                this.source.subscribe(new BodyObserver(observer));
                break;
            default:
                this.source.subscribe(new ResultObserver(observer));
                break;
        }
    }
}
