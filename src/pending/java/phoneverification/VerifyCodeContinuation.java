/*
 * Holds the state of a suspended PhoneVerificationPresenter2 verifyCode call. On resume, it stores
 * the result, sets the sign bit of field, and calls verifyCode again with a null first argument
 * and itself, returning that call's result.
 */
package phoneverification;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class VerifyCodeContinuation extends ContinuationImpl {
    public PhoneVerificationPresenter2 cachedPresenter;
    public Object result;
    public int field;

    public final PhoneVerificationPresenter2 presenter;

    public VerifyCodeContinuation(Continuation completion, PhoneVerificationPresenter2 presenter) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // marks the continuation as resumed
        field |= Integer.MIN_VALUE;
        return presenter.verifyCode(null, this);
    }
}
