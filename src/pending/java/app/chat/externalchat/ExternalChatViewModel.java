package app.chat.externalchat;

import androidx.lifecycle.ViewModel;

import chatinteractors.ConversationChangeInteractor;
import chatinteractors.ExternalChatInteractor;

import app.auth2.ContactListener;
import app.auth2.ContactSyncService;
import interactors.LeaveConversationInteractor;

import app.tasks.QueryRunner;

import snapshot.EqualityPolicy;
import snapshot.StateHolder;

import app.consent.state.ViewState;
import app.consent.state.ViewStateNone;

/**
 * Holds the external chat screen state in observable holders. It starts at ViewStateNone, with
 * loading false.
 */
public final class ExternalChatViewModel extends ViewModel {
    /**
     * Holds the first success state built from an observed conversation. Later updates don't
     * overwrite it.
     */
    public ExternalChatDetailsSuccessState externalChatDetailsState;
    public final ContactListener loginUserStatusInteractor;
    public final ExternalChatInteractor externalChatInteractor;
    public final ContactSyncService createConversationInteractor;
    public final ConversationChangeInteractor conversationChangeInteractor;
    public final LeaveConversationInteractor leaveConversationInteractor;
    public final StateHolder uiState;
    public final StateHolder isLoading;

    public ExternalChatViewModel(ContactListener loginUserStatusInteractor,
            ExternalChatInteractor externalChatInteractor, ContactSyncService createConversationInteractor,
            ConversationChangeInteractor conversationChangeInteractor,
            LeaveConversationInteractor leaveConversationInteractor) {
        super();
        this.loginUserStatusInteractor = loginUserStatusInteractor;
        this.externalChatInteractor = externalChatInteractor;
        this.createConversationInteractor = createConversationInteractor;
        this.conversationChangeInteractor = conversationChangeInteractor;
        this.leaveConversationInteractor = leaveConversationInteractor;
        ViewStateNone initialState = ViewStateNone.INSTANCE;
        EqualityPolicy policy = EqualityPolicy.INSTANCE;
        uiState = QueryRunner.createState(initialState, policy);
        isLoading = QueryRunner.createState(Boolean.FALSE, policy);
    }

    public final ViewState getCurrentState() {
        // The cast holds because setCurrentState accepts only ViewState values.
        return (ViewState) uiState.getValue();
    }

    public final void setCurrentState(ViewState viewState) {
        uiState.setValue(viewState);
    }
}
