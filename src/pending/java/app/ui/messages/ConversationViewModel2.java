package app.ui.messages;

import H5.j_2;

import androidx.lifecycle.ViewModel;

import app.auth2.NotificationListener;
import app.auth2.SyncListener;

import pb.v_2;

import app.repository2.ConversationRepository;

public final class ConversationViewModel2 extends ViewModel {
    public final ConversationRepository conversationRepository;
    /**
     * The constructor never sets this, so it stays null until something assigns it.
     */
    public String currentOpenConvoId;
    public final SyncListener userInfoInteractor;
    public final NotificationListener messageInteractor;
    public final Pb.K0_2 _state;
    public final Pb.K0_2 state;

    public ConversationViewModel2(NotificationListener notificationListener, ConversationRepository conversationRepository, SyncListener syncListener) {
        super();
        j_2.l(notificationListener, "messageInteractor");
        j_2.l(conversationRepository, "conversationRepository");
        j_2.l(syncListener, "userInfoInteractor");
        this.messageInteractor = notificationListener;
        this.conversationRepository = conversationRepository;
        this.userInfoInteractor = syncListener;
        // _state and state are the same flow object. Anything written through _state is seen by
        // readers of state.
        Pb.K0_2 stateFlow = Pb.x0_2.c(v_2.a);
        this._state = stateFlow;
        this.state = stateFlow;
    }
}
