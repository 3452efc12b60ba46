/*
 * Coroutine body run when PhotoEditRequest reports the start of a view change; it sets a state
 * derived from the current one through PhotoEditViewState.copy. create binds the state handed in
 * by the caller into a fresh copy of the block, and invoke runs that copy immediately and returns
 * Unit.
 */
package app.media2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadyStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PhotoEditViewModel viewModel;

    public ReadyStateContinuation(PhotoEditViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReadyStateContinuation continuation = new ReadyStateContinuation(this.viewModel, completion);
        continuation.state = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ReadyStateContinuation continuation = (ReadyStateContinuation) create((PhotoEditViewState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike PlayerStateContinuation, this reads the state given to create, so that state must
        // be a PhotoEditViewState or the cast fails.
        PhotoEditViewState newState = PhotoEditViewState.copy((PhotoEditViewState) this.state, true, false, 2);
        this.viewModel.setState(newState);
        return Unit.INSTANCE;
    }
}
