/*
 * Holds the suspended state of PinLoginPresenter.isFingerprintLoginAvailable; unlike its siblings
 * it keeps only result and label, with no saved presenter copy.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class FingerprintAvailabilityContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public Object result;
    public int label;

    public FingerprintAvailabilityContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks this re-entry as a resumption.
        return this.presenter.isFingerprintLoginAvailable(this);
    }
}
