/*
 * View model holding seven collaborators injected through its constructor, plus mutable screen
 * state: the selected tab, the current UserInfo, an event flow and a LiveData of UI state. The
 * constructor only stores references and creates the flow and the LiveData; it starts no work.
 * eventFlowView and eventFlow are one object, so anything emitted is seen by collectors of either
 * field.
 */
package app.ui.main;

import app.auth2.ConnectionStatusInteractor;
import app.auth2.ContactSyncService;
import app.connection.SocketConnectionDataSource;
import app.repository2.ConnectionRequestsStatusRepository;
import app.repository2.ConversationListener2;
import app.repository2.ConversationRepository;
import app.repository2.SessionMarker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class MainViewModel extends ViewModel {
    public final ContactSyncService createConversationInteractor;

    public final ConversationRepository conversationRepository;

    public final SessionMarker userInfoRepository;

    public final SocketConnectionDataSource socketConnectionDataSource;

    public final ConversationListener2 badgesRepository;

    public final ConnectionStatusInteractor signalRInteractor;

    public final ConnectionRequestsStatusRepository connectionRequestsStatusRepository;

    /**
     * This field is public and non-final and starts at MESSAGE until a caller assigns another tab.
     */
    public MainTab selectedTab;

    /**
     * The constructor leaves this null, so readers must handle the unset case.
     */
    public UserInfo userInfo;

    public final MutableSharedFlow eventFlow;

    public final MutableSharedFlow eventFlowView;

    public final MutableLiveData uiState;

    public MainViewModel(ContactSyncService createConversationInteractor, ConversationRepository conversationRepository, SessionMarker userInfoRepo, SocketConnectionDataSource socketConnectionDataSource, ConversationListener2 badgesRepository, ConnectionStatusInteractor signalRInteractor, ConnectionRequestsStatusRepository connectionRequestsStatusRepository) {
        super();
        this.createConversationInteractor = createConversationInteractor;
        this.conversationRepository = conversationRepository;
        this.userInfoRepository = userInfoRepo;
        this.socketConnectionDataSource = socketConnectionDataSource;
        this.badgesRepository = badgesRepository;
        this.signalRInteractor = signalRInteractor;
        this.connectionRequestsStatusRepository = connectionRequestsStatusRepository;
        this.selectedTab = MainTab.MESSAGE;
        // No replay and no extra buffer: an event waits for a collector.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // This field aliases the same instance rather than copying it, so the two fields can never
        // diverge.
        this.eventFlowView = this.eventFlow;
        // The LiveData is created with no initial value, so observers get nothing until a value is
        // first set or posted.
        this.uiState = new MutableLiveData();
    }
}
