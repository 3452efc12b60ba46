/*
 * Carries the state of a suspended PasswordPresenter.submit call: j stores the result it is given
 * and calls submit again with this object.
 */
package app.account.ui;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class PasswordContinuation extends c_2 {
    public PasswordPresenter presenterRef;
    public Object result;
    public int labelState;
    public final PasswordPresenter presenter;

    public PasswordContinuation(PasswordPresenter passwordPresenter, e_2 continuation) {
        super(continuation);
        this.presenter = passwordPresenter;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of labelState
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return this.presenter.submit(this);
    }
}
