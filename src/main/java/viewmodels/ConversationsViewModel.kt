package viewmodels

import androidx.lifecycle.LiveData
import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The first of the conversation list's two view models: the one whose values its status cards
 * show (ConversationStateHandler kind 0 takes a UserInfo: on call, do not disturb). That is the
 * view model the graph builds over the user info store, app.chat.externalchat.UserInfoViewModel
 * (ViewModelFactory2, index 78), as appstate.AppStateViewModel also names it.
 */
typealias ConversationsViewModel = app.chat.externalchat.UserInfoViewModel

/** The stored user info the list's status cards follow (the view model's [userInfo]). */
val ConversationsViewModel.conversations: LiveData<UserInfo?>
    get() = userInfo
