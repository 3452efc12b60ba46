/*
 * Holds the collaborators of a conversation screen and a state flow whose first value is an empty
 * list. The constructor stores each non-null argument in a final field.
 */
package app.ui.messages;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import app.auth2.NotificationListener;
import app.auth2.SyncListener;

import app.repository2.ConversationRepository;

public final class ConversationViewModel2 extends ViewModel {
    public final ConversationRepository conversationRepository;
    public String currentOpenConvoId;
    public final SyncListener userInfoInteractor;
    public final NotificationListener messageInteractor;
    public final MutableStateFlow _state;
    public final MutableStateFlow state;

    public ConversationViewModel2(NotificationListener notificationListener, ConversationRepository conversationRepository, SyncListener syncListener) {
        super();
        // Kotlin's checks throw on a null argument, naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(notificationListener, "messageInteractor");
        Intrinsics.checkNotNullParameter(conversationRepository, "conversationRepository");
        Intrinsics.checkNotNullParameter(syncListener, "userInfoInteractor");
        this.messageInteractor = notificationListener;
        this.conversationRepository = conversationRepository;
        this.userInfoInteractor = syncListener;
        // _state and state get the same flow object, so a value written through _state is what
        // collectors of state receive.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this._state = stateFlow;
        this.state = stateFlow;
    }
}
