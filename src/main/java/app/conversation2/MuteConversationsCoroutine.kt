/*
 * Sends a mute request for one conversation, pairing its id with the option's minutes. getOrThrow
 * rethrows any failure so a caller such as safeApiCall can catch it, and the id's !! throws before
 * any request when it is null.
 */
package app.conversation2

import app.repository2.ConversationRepositoryImpl

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationMuteOption
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus

suspend fun muteConversationsCoroutine(viewModel: ConversationManager, muteOption: ConversationMuteOption, conversation: Conversation) {
    (viewModel.conversationRepository as ConversationRepositoryImpl).let {
        it.muteConversations(listOf(conversation).map { ConversationsMuteStatus(it.id!!, muteOption.minutes) }).getOrThrow()
    }
}
