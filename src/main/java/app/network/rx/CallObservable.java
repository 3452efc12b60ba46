/*
 * Runs a fresh clone of its Call for each subscriber and hands that subscriber a CallCallback it
 * can dispose.
 */
package app.network.rx;

import retrofit2.Call;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.core.Observable;

public final class CallObservable extends Observable {
    public final Call call;

    public CallObservable(Call call) {
        this.call = call;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Call requestCall = this.call.clone();
        CallCallback callback = new CallCallback(requestCall, observer);
        observer.onSubscribe(callback);
        // The subscriber may dispose inside onSubscribe; in that case the request is never
        // enqueued.
        if (callback.disposed) {
            return;
        }
        requestCall.enqueue(callback);
    }
}
