/*
 * Holds the external chat screen's state for a Compose UI: a snapshot-backed uiState that starts
 * as ViewStateNone, an isLoading flag that starts false, and the interactors it is built with.
 * Collectors such as ObserveConversationCollector read the state through getCurrentState and
 * replace it through setCurrentState.
 */
package app.chat.externalchat;

import androidx.lifecycle.ViewModel;

import app.storage.ConversationChangeInteractor;
import app.interactor.ExternalChatInteractor;

import app.auth2.ContactListener;
import app.auth2.CreateConversation;
import app.auth2.LeaveConversationInteractor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import app.consent.state.ViewState;
import app.consent.state.ViewStateNone;

public final class ExternalChatViewModel extends ViewModel {
    /**
     * Set by ObserveConversationCollector only when it builds the first success state. Later
     * updates replace uiState but leave this field as it was.
     */
    public ExternalChatDetailsSuccessState externalChatDetailsState;
    public final ContactListener loginUserStatusInteractor;
    public final ExternalChatInteractor externalChatInteractor;
    public final CreateConversation createConversationInteractor;
    public final ConversationChangeInteractor conversationChangeInteractor;
    public final LeaveConversationInteractor leaveConversationInteractor;
    public final MutableState uiState;
    public final MutableState isLoading;

    public ExternalChatViewModel(ContactListener loginUserStatusInteractor,
            ExternalChatInteractor externalChatInteractor, CreateConversation createConversationInteractor,
            ConversationChangeInteractor conversationChangeInteractor,
            LeaveConversationInteractor leaveConversationInteractor) {
        super();
        this.loginUserStatusInteractor = loginUserStatusInteractor;
        this.externalChatInteractor = externalChatInteractor;
        this.createConversationInteractor = createConversationInteractor;
        this.conversationChangeInteractor = conversationChangeInteractor;
        this.leaveConversationInteractor = leaveConversationInteractor;
        ViewStateNone initialState = ViewStateNone.instance;
        // Structural equality means that setting a value equal to the current one is not treated
        // as a change, so no recomposition follows from it.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        uiState = SnapshotStateKt.mutableStateOf(initialState, policy);
        isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
    }

    public final ViewState getCurrentState() {
        // The cast throws ClassCastException if something other than a ViewState was stored
        // through the public uiState field.
        return (ViewState) uiState.getValue();
    }

    public final void setCurrentState(ViewState viewState) {
        uiState.setValue(viewState);
    }
}
