package app.media2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.util4.ResultChecks;

import coroutine.context.ResumeHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that counts its runs and publishes a freshly built PhotoEditViewState. The
 * received state is not read.
 */
public final class PlayerStateContinuation extends SuspendBlock implements Function2 {
    public Object state;
    public final PhotoEditViewModel viewModel;

    public PlayerStateContinuation(PhotoEditViewModel viewModel, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle completion) {
        PlayerStateContinuation continuation = new PlayerStateContinuation(this.viewModel, completion);
        continuation.state = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        PlayerStateContinuation continuation = (PlayerStateContinuation) create((PhotoEditViewState) value, (ResumeHandle) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        PhotoEditViewModel viewModel = this.viewModel;
        // The increment happens before the comparison, so active is true on every run. It only
        // turns false once activeCount has wrapped past Integer.MAX_VALUE into negative values.
        boolean active = ++viewModel.activeCount > 0;
        viewModel.setState(new PhotoEditViewState(false, active));
        return Unit.INSTANCE;
    }
}
