/*
 * Holds the suspended state of PinLoginPresenter.onPinLoginSuccess: result is the value it resumes
 * with, label the step reached, presenterSpill the presenter kept across a suspension.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class PinLoginSuccessContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public PinLoginSuccessContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        // The static form takes the continuation first and the presenter second, the reverse of
        // the constructor's order.
        return PinLoginPresenter.onPinLoginSuccess(this, this.presenter);
    }
}
