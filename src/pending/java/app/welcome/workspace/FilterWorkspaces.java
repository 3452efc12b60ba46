package app.welcome.workspace;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.ui.search.QueryChanged;
import app.ui.search.SearchEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.infrastructure.utils.CustomLiveData;

/**
 * Coroutine body run once per search event. It narrows the shown workspace list to the entries
 * matching the typed query.
 */
public final class FilterWorkspaces extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final WorkspaceSelectFragment viewModel;

    public FilterWorkspaces(WorkspaceSelectFragment workspaceSelectFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = workspaceSelectFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FilterWorkspaces filterWorkspaces = new FilterWorkspaces(this.viewModel, continuation);
        filterWorkspaces.item = value;
        return filterWorkspaces;
    }

    public final Object invoke(Object event, Object continuation) {
        return ((FilterWorkspaces) create((SearchEvent) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SearchEvent searchEvent = (SearchEvent) this.item;
        int i = WorkspaceSelectFragment.$r8$clinit;
        WorkspaceDetailsViewModel2 model = (WorkspaceDetailsViewModel2) this.viewModel.viewModel.getValue();
        // Every event is cast to QueryChanged, so any other SearchEvent type throws
        // ClassCastException here.
        QueryChanged queryChanged = (QueryChanged) searchEvent;
        int limit = queryChanged.limit;
        String query = queryChanged.query.toString();
        Intrinsics.checkNotNullParameter(query, "query");
        CustomLiveData searchState = model.searchState;
        Object current = searchState.getValue();
        // Only a shown result list is narrowed down to the names containing the query
        if (current instanceof WorkspacesResult) {
            // Filtering always starts from the full model.workspaces list rather than the shown
            // one. Deleting characters therefore widens the result again.
            Iterable workspaces = (Iterable) model.workspaces;
            ArrayList list = new ArrayList<>();
            for (Object workspace : workspaces) {
                if (kotlin.text.StringsKt.contains(((IDName) workspace).getName(), query, true)) {
                    list.add(workspace);
                }
            }
            // A new result is stored even when nothing matches, which shows an empty list.
            searchState.k(new WorkspacesResult(list));
        }
        return Unit.INSTANCE;
    }
}
