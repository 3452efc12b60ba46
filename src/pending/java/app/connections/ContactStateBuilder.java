/*
 * Rebuilds the network screen state from the view model's contacts in one step. invokeSuspend
 * splits the contacts into user workspaces and the rest, and keeps the first three user
 * workspaces. It then passes them, with the view model's loading, refreshing, first-load and page
 * fields, to a new ContactsUiState via setState. invoke makes a fresh instance bound to the given
 * continuation and runs it at once.
 */
package app.connections;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendingBlock;

import app.lists.ListOps;

import app.predicates.CollectionChecks;

import app.util4.ResultChecks;

import app.auth2.WorkspaceModel;

import coroutine.context.ContinuationHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactStateBuilder extends SuspendingBlock implements Function1 {
    public final NetworkViewModel viewModel;

    public ContactStateBuilder(NetworkViewModel networkViewModel, ContinuationHandle contactRemoteDataSource) {
        super(1, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new block, so no state carries over from one invocation to the next.
        return new ContactStateBuilder(this.viewModel, (ContinuationHandle) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        NetworkViewModel networkViewModel = this.viewModel;
        Iterable iterable = networkViewModel.contacts;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Contacts with isUserWorkspace set go to the first list and all others to the second;
            // the original order is kept in both.
            if (((WorkspaceModel) next).isUserWorkspace) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        // At most three user workspaces are kept; with fewer, take returns all of them.
        List list = ListOps.take(arrayList, 3);
        // Example: five user workspaces, no others, not refreshing: the trimmed and displayed
        // lists both hold three, and the show-more flag is true because 5 > 3. While refreshing,
        // the full contacts list is passed instead of the trimmed one, and that flag is false.
        networkViewModel.setState(new ContactsUiState((String) networkViewModel.lazyState.getValue(), networkViewModel.uiState, networkViewModel.uiState.isEmpty(), list, networkViewModel.isRefreshing ? networkViewModel.contacts : list, networkViewModel.contacts.isEmpty(), networkViewModel.contactsPage > 0, networkViewModel.contactsPage, networkViewModel.isFirstLoad, !networkViewModel.isRefreshing && (arrayList.size() > 3 || CollectionChecks.hasItems(arrayList2)), networkViewModel.isRefreshing, networkViewModel.isLoading));
        return Unit.INSTANCE;
    }
}
