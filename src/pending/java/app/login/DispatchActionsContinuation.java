/*
 * Holds the suspended state of PinLoginPresenter.dispatchActions: result is the resume value,
 * label the step reached, presenterSpill the presenter kept across a suspension.
 */
package app.login;

import auth.AuthEvent;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class DispatchActionsContinuation extends ContinuationImpl {
    /**
     * The AuthEvent array kept across a suspension while the presenter works through it.
     */
    public AuthEvent[] actions;
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public DispatchActionsContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.dispatchActions(null, this);
    }
}
