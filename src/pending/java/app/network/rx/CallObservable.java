package app.network.rx;

import app.cancel.CancellableCall;
import app.cancel.CancellableTask;
import app.belvaren.ObservableEmitter2;

import io.reactivex.rxjava3.core.Observable;

public final class CallObservable extends Observable {
    public final CancellableTask call;

    public CallObservable(CancellableCall call) {
        this.call = call;
    }

    @Override
    public final void subscribeActual(ObservableEmitter2 observer) {
        // Each subscription clones the call so subscribers never share one request.
        CancellableTask requestCall = this.call.clone();
        CallCallback callback = new CallCallback(requestCall, observer);
        observer.onSubscribe(callback);
        // The observer may dispose inside onSubscribe; the request is then never sent.
        if (callback.disposed) {
            return;
        }
        requestCall.enqueue(callback);
    }
}
