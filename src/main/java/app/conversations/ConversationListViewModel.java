/*
 * Exposes the conversation list as a shared flow, and starts a one-off HomeInitCoroutine in the
 * ViewModel scope when created. The constructor reads the user id once and observes that user's
 * conversations. It combines that flow with the login-state flow through BooleanPairCombiner and
 * maps the result through ConversationFlowTransform. The shared flow starts with its first
 * subscriber, replays the latest value to later subscribers, and lasts as long as the ViewModel
 * scope.
 */
package app.conversations;

import app.flow.ConversationFlowTransform;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;

import app.storage.Logger2;

import app.auth.session.UserStatusTracker;

import app.auth2.ConversationListInteractor;

import app.repository2.LoginStatusRepository;
import app.repository2.SessionMarker;
import app.repository2.UserInfoRepositoryImpl;


import app.chat.externalchat.BooleanPairCombiner;

import app.ui.conversation.ConversationScreensKt;

import sync.ConversationSyncManager;

public final class ConversationListViewModel extends ViewModel {
    public final LoginStatusRepository loginStatusRepo;
    public final Flow conversationItems;

    public ConversationListViewModel(LoginStatusRepository loginStatusRepo, SessionMarker userInfoRepo, Logger2 userLimitsInteractor, ConversationListInteractor conversationListInteractor) {
        super();
        ConversationScreensKt.checkParameterNotNull(loginStatusRepo, "loginStatusRepo");
        ConversationScreensKt.checkParameterNotNull(userInfoRepo, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(userLimitsInteractor, "userLimitsInteractor");
        ConversationScreensKt.checkParameterNotNull(conversationListInteractor, "conversationListInteractor");
        this.loginStatusRepo = loginStatusRepo;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeInitCoroutine(conversationListInteractor, null));
        // These casts to concrete classes throw ClassCastException if another implementation of
        // the interface is injected.
        UserStatusTracker userStatusTracker = (UserStatusTracker) userLimitsInteractor;
        String userId = ((UserInfoRepositoryImpl) userInfoRepo).getUserId();
        // A null user id becomes the empty string before observing; the id is read once, so the
        // observed user is fixed for this ViewModel's life.
        if (userId == null) {
            userId = "";
        }
        Flow transform = ((ConversationSyncManager) conversationListInteractor).observeConversations(userId);
        BooleanPairCombiner combiner = new BooleanPairCombiner();
        Flow combine = FlowKt.combine(SignedInFlow.loginFlow(loginStatusRepo), transform, combiner);
        // The replay of 1 lets a screen that subscribes again get the last list at once, without
        // waiting for a new emission.
        this.conversationItems = FlowKt.shareIn(new ConversationFlowTransform(combine), androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.getLazily(), 1);
    }
}
