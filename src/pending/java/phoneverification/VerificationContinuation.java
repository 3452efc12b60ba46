/*
 * Holds the state of a suspended PhoneVerificationPresenter verifyPhone call. On resume, it stores
 * the result, sets the sign bit of field, and calls verifyPhone again with a null first argument
 * and itself, returning what that call returns.
 */
package phoneverification;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class VerificationContinuation extends ContinuationImpl {
    public PhoneVerificationPresenter cachedPresenter;
    public Object result;
    public int field;

    public final PhoneVerificationPresenter presenter;

    public VerificationContinuation(PhoneVerificationPresenter presenter, Continuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // marks the continuation as resumed
        field |= Integer.MIN_VALUE;
        return presenter.verifyPhone(null, this);
    }
}
