/*
 * Holds the state of a suspended ProfilePresenter resolve call, with extra input, context and uri
 * slots. On resume, it stores the result, sets field's sign bit, and calls resolve with null
 * arguments and itself.
 */
package patientfile;

import android.content.Context;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int field;
    public Object input;
    public Context context;
    public Object uri;

    public final ProfilePresenter presenter;

    public ResolveContinuation(ProfilePresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // marks the continuation as resumed
        field |= Integer.MIN_VALUE;
        return presenter.resolve(null, null, this);
    }
}
