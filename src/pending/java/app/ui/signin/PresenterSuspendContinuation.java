/*
 * Holds the suspended state of SignInPresenter.signIn, meaning the resumed result, the state bits
 * and the saved fields, so that the call can start again.
 */
package app.ui.signin;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class PresenterSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public String tag;
    public String pendingText;
    public final SignInPresenter presenter;
    public SignInPresenter lastPresenter;

    public PresenterSuspendContinuation(SignInPresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower state bits, before
        // signIn is called again with null arguments and this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.presenter.signIn(null, null, this);
    }
}
