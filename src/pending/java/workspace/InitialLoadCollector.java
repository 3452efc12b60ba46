package workspace;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Started once from the WorkspaceDetailsViewModel constructor to run the initial load.
 */
public final class InitialLoadCollector extends SuspendLambda implements Function2 {
    public final WorkspaceDetailsViewModel viewModel;

    public InitialLoadCollector(WorkspaceDetailsViewModel workspaceDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = workspaceDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The emitted value is discarded, because this coroutine needs only the view model.
        return new InitialLoadCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialLoadCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        WorkspaceDetailsViewModel workspaceDetailsViewModel = this.viewModel;
        workspaceDetailsViewModel.withState(new InitialStateLoader(workspaceDetailsViewModel, null));
        return Unit.INSTANCE;
    }
}
