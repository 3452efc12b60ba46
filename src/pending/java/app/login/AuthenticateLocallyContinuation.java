/*
 * Holds the suspended state of PinLoginPresenter.authenticateLocally: result is the value it
 * resumes with, label the step reached, and authState with presenterSpill the values kept across a
 * suspension.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import util.AuthState;

public final class AuthenticateLocallyContinuation extends ContinuationImpl {
    public AuthState authState;
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public AuthenticateLocallyContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.authenticateLocally(null, this);
    }
}
