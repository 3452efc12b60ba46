package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class DigitEnteredContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public DigitEnteredContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.onDigitEntered('\u0000', this);
    }
}
