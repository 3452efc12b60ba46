/*
 * Holds the suspended state of PinLoginPresenter.onPinScreenShown: result is the resume value,
 * label the step reached, presenterSpill the presenter kept across a suspension.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class PinScreenShownContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public PinScreenShownContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters onPinScreenShown with this object after flagging resumption.
        return this.presenter.onPinScreenShown(this);
    }
}
