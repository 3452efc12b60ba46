/*
 * Runs as a coroutine body that routes a search query on a CreateChatViewModel. With no id, the
 * query goes to onQueryChanged. With an id and a non-empty query, a ContactGroupLoader is
 * launched, but only if the current UI state is not already a search result for that same query.
 * The body itself never suspends, because the real loading runs in the launched coroutine.
 */
package app.contacts4;

import app.ui2.BuildersKt;

import app.ui.compose2.ComposeUtils;

import coroutine.context.Continuation;

import app.ui.conversation.ConversationScreensKt;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ixrera.IxreRaSearchResultViewState;

import scope.CoroutineScope;

import app.consent.state.ViewState;

import util.ResultKt;

public final class RunSearchCoroutine extends SuspendLambda implements Function2 {
    public final String id;
    public final CreateChatViewModel owner;
    public final String query;

    /**
     * Here the continuation comes before the view model in the argument list, unlike the other
     * coroutine classes.
     */
    public RunSearchCoroutine(String id, String query, Continuation continuation, CreateChatViewModel createChatViewModel) {
        super(2, continuation);
        this.id = id;
        this.owner = createChatViewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CreateChatViewModel createChatViewModel = this.owner;
        // Copies id, query and view model into a new instance for each run.
        return new RunSearchCoroutine(this.id, this.query, continuation, createChatViewModel);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        RunSearchCoroutine runSearchCoroutine = (RunSearchCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        runSearchCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Without an id the query is handled directly; otherwise a search is launched when the query changed.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String searchQuery = this.query;
        CreateChatViewModel createChatViewModel = this.owner;
        String searchId = this.id;
        // A null id and an empty id "" take the same path.
        if (searchId == null || searchId.length() == 0) {
            createChatViewModel.onQueryChanged(searchQuery);
        } else {
            createChatViewModel.getClass();
            // With an id, the query must be non-null, and an empty query does nothing at all.
            ConversationScreensKt.checkParameterNotNull(searchQuery, "query");
            if (searchQuery.length() != 0) {
                // A state that is not a search result counts as having no query. The comparison
                // then fails, so the search is launched.
                ViewState uiState = createChatViewModel.getUiState();
                if (!(uiState instanceof IxreRaSearchResultViewState)) {
                    uiState = null;
                }
                IxreRaSearchResultViewState ixreRaSearchResultViewState = (IxreRaSearchResultViewState) uiState;
                // For example, with id "t1" and query "ann": if the state already shows results
                // for "ann", nothing is launched. If it shows "an", or is not a search result, a
                // loader for "ann" starts.
                if (!ConversationScreensKt.areEqual(searchQuery, ixreRaSearchResultViewState != null ? ixreRaSearchResultViewState.query : null)) {
                    BuildersKt.launch(ComposeUtils.viewModelScope(createChatViewModel), null, null, new ContactGroupLoader(searchQuery, searchId, null, createChatViewModel), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
