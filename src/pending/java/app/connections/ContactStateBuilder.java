package app.connections;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import app.auth2.WorkspaceModel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactStateBuilder extends SuspendLambda implements Function1<Object, Object> {
    public final NetworkViewModel viewModel;

    public ContactStateBuilder(NetworkViewModel networkViewModel, Continuation contactRemoteDataSource) {
        super(1, contactRemoteDataSource);
        this.viewModel = networkViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ContactStateBuilder(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return new ContactStateBuilder(this.viewModel, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetworkViewModel networkViewModel = this.viewModel;
        Iterable iterable = networkViewModel.contacts;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable.iterator();
        // Splits contacts into user workspaces and the rest, keeping their original order.
        while (it.hasNext()) {
            Object next = it.next();
            if (((WorkspaceModel) next).isUserWorkspace) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        // At most three user workspaces are shown; with five, the first three are kept.
        List list = CollectionsKt.take(arrayList, 3);
        // While refreshing, the full contact list replaces the three. The show-more flag is set
        // only when not refreshing and there are over three user workspaces or any others.
        networkViewModel.setState(new ContactsUiState((String) networkViewModel.lazyState.getValue(), networkViewModel.uiState, networkViewModel.uiState.isEmpty(), list, networkViewModel.isRefreshing ? networkViewModel.contacts : list, networkViewModel.contacts.isEmpty(), networkViewModel.contactsPage > 0, networkViewModel.contactsPage, networkViewModel.isFirstLoad, !networkViewModel.isRefreshing && (arrayList.size() > 3 || !arrayList2.isEmpty()), networkViewModel.isRefreshing, networkViewModel.isLoading));
        return Unit.INSTANCE;
    }
}
