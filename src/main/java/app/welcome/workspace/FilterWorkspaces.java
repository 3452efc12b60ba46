/*
 * Coroutine body run for each search-view query event. It reads the query text and, when the
 * screen currently shows a result list, replaces that list with the workspaces whose names contain
 * the query, ignoring case. create copies the event into a fresh instance that invoke then runs,
 * so each event gets its own instance and its own item field.
 */
package app.welcome.workspace;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import reactivecircus.flowbinding.appcompat.QueryTextEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.infrastructure.utils.CustomLiveData;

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
        return ((FilterWorkspaces) create((QueryTextEvent) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        QueryTextEvent searchEvent = (QueryTextEvent) this.item;
        WorkspaceDetailsViewModel2 model = this.viewModel.getViewModel();
        // Only QueryChanged events are expected here; any other QueryTextEvent subtype would fail
        // this cast.
        QueryTextEvent.QueryChanged queryChanged = (QueryTextEvent.QueryChanged) searchEvent;
        String query = queryChanged.getQueryText().toString();
        Intrinsics.checkNotNullParameter(query, "query");
        CustomLiveData searchState = model.getUiState();
        Object current = searchState.getValue();
        // Only a shown result list is narrowed down to the names containing the query
        if (current instanceof WorkspacesResult) {
            // Filtering starts from the full workspace list each time rather than the shown one,
            // so deleting characters widens the result again, and an empty query matches every
            // name.
            Iterable workspaces = (Iterable) model.getUserWorkspaceIds();
            ArrayList list = new ArrayList<>();
            for (Object workspace : workspaces) {
                // Example: names North Ward and South Wing with query "ward" keep only North Ward,
                // since the third argument makes the match case-insensitive.
                if (kotlin.text.StringsKt.contains(((IDName) workspace).getName(), query, true)) {
                    list.add(workspace);
                }
            }
            searchState.setValue(new WorkspacesResult(list));
        }
        return Unit.INSTANCE;
    }
}
