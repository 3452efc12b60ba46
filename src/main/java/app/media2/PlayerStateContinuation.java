/*
 * Coroutine body run when PhotoEditRequest reports the end of a view change. It increments the
 * view model's activeCount and replaces the whole state with PhotoEditViewState(false, active).
 * create copies the block with the given state, and invoke runs that copy's body at once and
 * returns Unit whatever the body returns.
 */
package app.media2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PhotoEditViewModel viewModel;

    public PlayerStateContinuation(PhotoEditViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PlayerStateContinuation continuation = new PlayerStateContinuation(this.viewModel, completion);
        continuation.state = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        PlayerStateContinuation continuation = (PlayerStateContinuation) create((PhotoEditViewState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PhotoEditViewModel viewModel = this.viewModel;
        // Example: activeCount 0 becomes 1 and active is true; the flag is false only if the count
        // has wrapped past Integer.MAX_VALUE into negative numbers.
        boolean active = ++viewModel.activeCount > 0;
        viewModel.setState(new PhotoEditViewState(false, active));
        return Unit.INSTANCE;
    }
}
