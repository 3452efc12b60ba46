package app.connections2;

import androidx.lifecycle.ViewModel;

import Pb.K0_2;
import Pb.x0_2;

import java.util.ArrayList;
import java.util.List;

import app.repository2.ConnectionRequestsStatusRepository;
import app.repository2.ContactRepository;
import app.storage.NetworkStatusInteractor;
import app.ui.scroll.FetchInvitationCoroutine;

import nz.co.dravonia.app.infrastructure.utils.Marker;

/**
 * Holds connection requests. State starts as loading with an empty list.
 */
public final class AddConnectionsViewModel extends ViewModel {
    public final ConnectionRequestsStatusRepository connectionRequestsStatusRepository;
    public final ContactRepository contactRepository;
    public List contacts;
    public final Marker imageUrlResolver;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final K0_2 mutableState;
    public final K0_2 state;

    public AddConnectionsViewModel(ContactRepository contactRepository, ConnectionRequestsStatusRepository connectionRequestsStatusRepository, NetworkStatusInteractor networkStatusInteractor, Marker marker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestsStatusRepository, "connectionRequestsStatusRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStatusInteractor, "networkStatusInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "imageUrlResolver");
        this.contactRepository = contactRepository;
        this.connectionRequestsStatusRepository = connectionRequestsStatusRepository;
        this.networkStatusInteractor = networkStatusInteractor;
        this.imageUrlResolver = marker;
        pb.v_2 emptyList = pb.v_2.a;
        this.mutableState = x0_2.c(new AddConnectionViewState(true, emptyList, null));
        this.state = this.mutableState;
        // contacts keeps the full list, so filtering and error handling rebuild from it rather
        // than from the already filtered state.
        this.contacts = emptyList;
        // Loading starts as soon as the view model is built and is tied to its scope.
        c6.x_2.k(w.d_2.i(this), null, null, new InitialLoadAction(this, null), 3);
    }

    public static final void emitError(AddConnectionsViewModel addConnectionsViewModel, Throwable th) {
        Object value;
        AddConnectionViewState addConnectionViewState;
        ArrayList arrayList;
        K0_2 mutableStateFlow = addConnectionsViewModel.mutableState;
        // Compare-and-set loop. If another writer changed the state between the read and the
        // write, it retries, so no update is lost.
        do {
            value = mutableStateFlow.getValue();
            addConnectionViewState = (AddConnectionViewState) value;
            Iterable list = (Iterable) addConnectionsViewModel.contacts;
            arrayList = new ArrayList(pb.q_2.F1(list, 10));
            for (ContactRequest contactRequest : (Iterable<ContactRequest>) list) {
                // Every stored contact is copied through copy$default before being published,
                // together with the error and loading switched off.
                arrayList.add(ContactRequest.copy$default(contactRequest, false, null, 383));
            }
        } while (!mutableStateFlow.k(value, new AddConnectionViewState(false, arrayList, th)));
    }

    public final void filterContacts(String str) {
        Object value;
        AddConnectionViewState addConnectionViewState;
        K0_2 mutableStateFlow;
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            addConnectionViewState = (AddConnectionViewState) value;
        } while (!mutableStateFlow.k(value, new AddConnectionViewState(false, app.ui2.C_2.j(this.contacts, ContactFlagMapper.markMapper, new FetchInvitationCoroutine(str, 11)), null)));
    }

    public final void loadRequests() {
        c6.x_2.k(w.d_2.i(this), null, null, new LoadContactsCoroutine(this, null), 3);
    }

    public final void loadStatus() {
        c6.x_2.k(w.d_2.i(this), null, null, new RefreshTimestampCoroutine(this, null), 3);
    }
}
