/*
 * Holds the state of a suspended ProfilePresenter load call. When resumed, it stores the incoming
 * result, sets the sign bit of field, and calls load again with itself, returning whatever that
 * call returns.
 */
package patientfile;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class PresenterContinuation extends ContinuationImpl {
    public ProfilePresenter cachedPresenter;
    public Object result;
    public int field;

    public final ProfilePresenter presenter;

    public PresenterContinuation(ProfilePresenter presenter, Continuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // marks the continuation as resumed
        field |= Integer.MIN_VALUE;
        // Passing this object back lets load read the stored result and flag.
        return presenter.load(this);
    }
}
