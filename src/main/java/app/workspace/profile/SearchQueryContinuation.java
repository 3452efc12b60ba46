/*
 * Coroutine lambda that turns each emitted CharSequence into a workspace search. It converts the
 * text to a String and hands a new SearchWorkspaceContinuation to the fragment's view model
 * through launchAction. invoke clones itself via create with the query, then runs invokeSuspend
 * once, which never suspends.
 */
package app.workspace.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;

public final class SearchQueryContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the emitted value and read back as a CharSequence in invokeSuspend.
     */
    public Object query;
    public final WorkspaceProfileFragment fragment;

    public SearchQueryContinuation(WorkspaceProfileFragment workspaceProfileFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = workspaceProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchQueryContinuation) create((CharSequence) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SearchQueryContinuation searchQueryContinuation = new SearchQueryContinuation(this.fragment, continuation);
        searchQueryContinuation.query = obj;
        return searchQueryContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CharSequence charSequence = (CharSequence) this.query;
        WorkspaceProfileViewModel workspaceProfileViewModel = this.fragment.viewModel;
        // The view model must be assigned before the first query arrives, or this throws
        // UninitializedPropertyAccessException.
        if (workspaceProfileViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // An empty query still launches a search with an empty string; no trimming or filtering
        // happens here.
        String query = charSequence.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        workspaceProfileViewModel.launchAction(new SearchWorkspaceContinuation(workspaceProfileViewModel, query, null));
        return Unit.INSTANCE;
    }
}
