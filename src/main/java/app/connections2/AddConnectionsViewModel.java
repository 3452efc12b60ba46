/*
 * Drives the connection-requests screen. It keeps the latest requests in contacts and publishes
 * AddConnectionViewState snapshots through a state flow. Construction sets a loading state with an
 * empty list and launches InitialLoadAction, which starts loadRequests and loadStatus. emitError
 * and filterContacts rebuild the state from contacts in compare-and-set loops that retry until
 * their write lands. Every coroutine started here runs in the view-model scope and is cancelled
 * when the view model is cleared.
 */
package app.connections2;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.List;

import app.repository2.ConnectionRequestsStatusRepository;
import app.repository2.ContactRepository;
import app.storage.NetworkStatusInteractor;
import app.util.ListMapping;

import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class AddConnectionsViewModel extends ViewModel {
    public final ConnectionRequestsStatusRepository connectionRequestsStatusRepository;
    public final ContactRepository contactRepository;
    /**
     * Not final, so it can be replaced after construction; emitError and filterContacts always
     * read its current value when they build a state.
     */
    public List<ContactRequest> contacts;
    public final Marker imageUrlResolver;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public AddConnectionsViewModel(ContactRepository contactRepository, ConnectionRequestsStatusRepository connectionRequestsStatusRepository, NetworkStatusInteractor networkStatusInteractor, Marker marker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestsStatusRepository, "connectionRequestsStatusRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "imageUrlResolver");
        this.contactRepository = contactRepository;
        this.connectionRequestsStatusRepository = connectionRequestsStatusRepository;
        this.networkStatusInteractor = networkStatusInteractor;
        this.imageUrlResolver = marker;
        // One empty list serves both the first state and contacts, so an error reported before any
        // load finishes shows an empty list.
        List emptyList = CollectionsKt.emptyList();
        this.mutableState = StateFlowKt.MutableStateFlow(new AddConnectionViewState(true, emptyList, null));
        this.state = this.mutableState;
        this.contacts = emptyList;
        // Loading starts as soon as the view model exists; the initial state already has isLoading
        // set to true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadAction(this, null));
    }

    /**
     * Publishes th as the error with loading cleared. Every request in contacts is rebuilt through
     * ContactRequest.copy with false and null. The new state never depends on the old one, and the
     * loop repeats only until compareAndSet succeeds.
     */
    public static final void emitError(AddConnectionsViewModel addConnectionsViewModel, Throwable th) {
        Object value;
        AddConnectionViewState addConnectionViewState;
        ArrayList arrayList;
        MutableStateFlow mutableStateFlow = addConnectionsViewModel.mutableState;
        do {
            value = mutableStateFlow.getValue();
            addConnectionViewState = (AddConnectionViewState) value;
            Iterable list = (Iterable) addConnectionsViewModel.contacts;
            // Sized to the contact count; collectionSizeOrDefault uses 10 when the iterable has no
            // known size.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ContactRequest contactRequest : (Iterable<ContactRequest>) list) {
                arrayList.add(ContactRequest.copy(contactRequest, false, null, 383));
            }
        } while (!mutableStateFlow.compareAndSet(value, new AddConnectionViewState(false, arrayList, th)));
    }

    /**
     * Called with a connection id when a request row's button is pressed. The new state is built
     * from contacts through ListMapping.mapIf, with the mark mapper and a predicate that matches
     * requests whose connectionId equals str. Loading and error are both cleared.
     */
    public final void filterContacts(String str) {
        Object value;
        AddConnectionViewState addConnectionViewState;
        MutableStateFlow mutableStateFlow;
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            addConnectionViewState = (AddConnectionViewState) value;
        } while (!mutableStateFlow.compareAndSet(value, new AddConnectionViewState(false, ListMapping.mapIf(this.contacts, ContactFlagMapper.INSTANCE.getMarkMapper(), (Function1<ContactRequest, Boolean>) contactRequest -> Intrinsics.areEqual(contactRequest.connectionId, str)), null)));
    }

    /**
     * Returns the Job so a caller can wait for the load or cancel it; the work itself is
     * LoadContactsCoroutine, run in the view-model scope.
     */
    public final Job loadRequests() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadContactsCoroutineKt.LoadContactsCoroutine(this, continuation));
    }

    /**
     * Unlike loadRequests, this drops the launched Job, so callers cannot wait for the refresh.
     */
    public final void loadStatus() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshTimestampCoroutineKt.RefreshTimestampCoroutine(this, continuation));
    }
}
