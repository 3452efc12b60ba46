/*
 * Coroutine block that the workspace details view model launches from its constructor to start its
 * first load. When run it hands a WorkspaceEmailsLoader bound to that same view model to
 * withState, then returns Unit at once without suspending.
 */
package workspace;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitialLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkspaceDetailsViewModel viewModel;

    public InitialLoadCollector(WorkspaceDetailsViewModel workspaceDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = workspaceDetailsViewModel;
    }

    /**
     * create ignores its value argument, because the block needs nothing but the view model.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialLoadCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialLoadCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WorkspaceDetailsViewModel workspaceDetailsViewModel = this.viewModel;
        workspaceDetailsViewModel.withState(new WorkspaceEmailsLoader(workspaceDetailsViewModel));
        return Unit.INSTANCE;
    }
}
