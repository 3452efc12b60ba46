/*
 * Builds the state holder for the conversation-list screen from injected interactors. The
 * constructor stores three of them and starts a DeleteMediaFileAction coroutine in the view
 * model's own scope. It then exposes the user-info stream read from the fourth interactor's lazy
 * cache. Work launched here is cancelled along with viewModelScope when the view model is cleared.
 */
package app.chat.externalchat;

import androidx.lifecycle.ViewModel;

import app.auth2.ContactListener;
import app.auth2.ConversationListInteractor;
import kotlinx.coroutines.flow.Flow;
import app.storage.NetworkStatusInteractor;

import sync.ParticipantValidator;

public final class ConversationListViewModel extends ViewModel {
    public final ConversationListInteractor conversationListInteractor;
    public final NetworkStatusInteractor networkStatusInteractor;
    public final ContactListener userStatusInteractor;
    public final Flow userInfo;

    public ConversationListViewModel(
            ConversationListInteractor conversationListInteractor,
            NetworkStatusInteractor networkStatusInteractor,
            ContactListener userStatusInteractor,
            ContactListener userInfoInteractor)
    {
        super();
        this.conversationListInteractor = conversationListInteractor;
        this.networkStatusInteractor = networkStatusInteractor;
        this.userStatusInteractor = userStatusInteractor;
        // The action gets this view model and is launched before userInfo is assigned. DEFAULT
        // start schedules it at once on the scope's dispatcher.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteMediaFileAction(this, null));
        // userInfoInteractor must be a ParticipantValidator whose cached value is a Flow.
        // Otherwise a cast throws ClassCastException and construction fails.
        this.userInfo = (Flow) ((ParticipantValidator) userInfoInteractor).getLazyCache().getValue();
    }
}
