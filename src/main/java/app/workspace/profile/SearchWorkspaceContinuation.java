/*
 * Runs one contact search of the workspace profile as a suspendable block. create copies the
 * captured view model and query into a new instance bound to the given completion, invoke starts
 * that instance, and invokeSuspend steps through two states: start the search, then resume after
 * it suspended. The block returns Unit once the search has ended.
 */
package app.workspace.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * The search block that SearchQueryContinuation hands to WorkspaceProfileViewModel.launchAction:
 * runs searchContactsAction for one query on the view model's scope.
 */
public final class SearchWorkspaceContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    /**
     * Holds 0 before the search starts and 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final WorkspaceProfileViewModel viewModel;
    public final String query;

    public SearchWorkspaceContinuation(WorkspaceProfileViewModel viewModel, String query, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // A new instance for each run starts with label 0, so each invoke runs the search from the
        // beginning.
        return new SearchWorkspaceContinuation(this.viewModel, this.query, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((SearchWorkspaceContinuation) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows a failure carried by the result instead of starting the search.
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1.
                this.label = 1;
                if (SearchContactsActionKt.searchContactsAction(this.viewModel, this.query, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after the search suspended.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
