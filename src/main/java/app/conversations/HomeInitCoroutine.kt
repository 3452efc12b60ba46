/*
 * Triggers a conversation sync on the interactor, tagged with a fixed reason.
 */
package app.conversations

import app.auth2.ConversationListInteractor

internal suspend fun ConversationListInteractor.initHome() {
    this.syncConversation(reason = "HomeViewModel.init")
}
