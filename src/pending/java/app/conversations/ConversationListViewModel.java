package app.conversations;

import app.flow.ConversationFlowTransform;

import app.flow2.Flow2;

import androidx.lifecycle.ViewModel;

import app.util4.FlowUtils;

import app.storage.Logger2;

import app.auth.session.UserStatusTracker;

import app.auth2.ConversationListInteractor;

import app.repository2.LoginStatusRepository;
import app.repository2.SessionMarker;
import app.repository2.UserInfoRepositoryImpl;


import app.chat.externalchat.BooleanPairCombiner;

import kotlin.jvm.internal.Intrinsics;

import sync.ConversationSyncManager;

public final class ConversationListViewModel extends ViewModel {
    public final LoginStatusRepository loginStatusRepo;
    public final Flow2 conversationItems;

    public ConversationListViewModel(LoginStatusRepository loginStatusRepo, SessionMarker userInfoRepo, Logger2 userLimitsInteractor, ConversationListInteractor conversationListInteractor) {
        super();
        Intrinsics.checkNotNullParameter(loginStatusRepo, "loginStatusRepo");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(userLimitsInteractor, "userLimitsInteractor");
        Intrinsics.checkNotNullParameter(conversationListInteractor, "conversationListInteractor");
        this.loginStatusRepo = loginStatusRepo;
        // Launched in viewModelScope, so the work is cancelled when this ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeInitCoroutine(conversationListInteractor, null));
        // The Logger2 argument is used only as a UserStatusTracker; an instance of any other type
        // fails this cast.
        UserStatusTracker userStatusTracker = (UserStatusTracker) userLimitsInteractor;
        // userInfoRepo must be a UserInfoRepositoryImpl, and conversationListInteractor must be a
        // ConversationSyncManager below.
        String userId = ((UserInfoRepositoryImpl) userInfoRepo).getUserId();
        // A null user id is replaced, so observeConversations always receives a non-null argument.
        if (userId == null) {
            userId = "";
        }
        Flow2 transform = ((ConversationSyncManager) conversationListInteractor).observeConversations(userId);
        BooleanPairCombiner combiner = new BooleanPairCombiner( 1, null);
        // The login flow and the conversation stream are joined through BooleanPairCombiner before
        // rows are built.
        Pb.m0_2 combine = FlowUtils.combine(userStatusTracker.loginFlow, transform, combiner);
        this.conversationItems = FlowUtils.shareIn(new ConversationFlowTransform( 9, combine, this));
    }
}
