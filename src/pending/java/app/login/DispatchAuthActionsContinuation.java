/*
 * Holds the suspended state of PinLoginPresenter.dispatchAuthActions: result carries the resume
 * value, label the step reached, presenterSpill the presenter kept across a suspension.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class DispatchAuthActionsContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public DispatchAuthActionsContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the re-entry below as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.dispatchAuthActions(null, this);
    }
}
