/*
 * View model that starts in the shared loading state. As soon as it is constructed it launches
 * InitialLoadCollector in its view model scope, which starts the first load through
 * WorkspaceEmailsLoader.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateLoading;
import androidx.lifecycle.ViewModelKt;
import app.repository2.UserInfoRepository;
import app.ui.viewmodel.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

public final class WorkspaceDetailsViewModel extends BaseViewModel {
    public final UserInfoRepository userInfoRepo;
    public final CoroutineDispatcher scope;

    public WorkspaceDetailsViewModel(UserInfoRepository sessionMarker, CoroutineDispatcher coroutineDispatcher) {
        super(ViewStateLoading.instance, coroutineDispatcher);
        ConversationScreensKt.checkParameterNotNull(sessionMarker, "userInfoRepo");
        this.userInfoRepo = sessionMarker;
        this.scope = coroutineDispatcher;
        // The launch comes after both fields are assigned, because the launched block works on
        // this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadCollector(this, null));
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.scope;
    }
}
