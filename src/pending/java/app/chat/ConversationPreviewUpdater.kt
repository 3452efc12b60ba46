/*
 * Turns a cached message into the compose screen's reply preview, deriving title, text and photo
 * URL from the message and the loaded conversation, then writes them into uiState with the draft
 * text and cursor.
 */
package app.chat

import app.connection.CacheScope
import app.model.state.SystemMessageType
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/**
 * Looks up the message [chatId] of the current conversation in the in-memory cache, keeps it as
 * the message being replied to and updates the UI state's reply preview, text and cursor position.
 */
internal suspend fun ComposeViewModel.updateConversationPreview(chatId: String) {
    // Only the in-memory cache is consulted; if the message is not there the function returns and
    // neither currentMessage nor uiState changes.
    val message = messageRepository.getMessageByConversation(
        conversationId,
        chatId,
        CacheScope.IN_MEMORY
    ) ?: return
    currentMessage = message
    val conversation = loadConversation()
    val replyPreview = currentMessage?.let { replyMessage ->

        val participants = conversation.participants
        // The title is "You" for the current user's messages, else the matching participant's full
        // name, else an empty string.
        val title =
            if (replyMessage.sentBy == conversation.currentUser?.userId) "You"
            else participants?.find { it.userId == replyMessage.sentBy }
                ?.let { PersonNameFormatter.formatFullName(it) }
                .orEmpty()
        // Photos get no text, files show their file name and every other type shows the message
        // text.
        val previewText = when (replyMessage.type) {
            SystemMessageType.Photo -> null
            SystemMessageType.File -> replyMessage.metadata?.fileName
            else -> replyMessage.messageText
        }

        // A small photo URL is built only for photo messages that carry a photoId.
        val profilePictureUrl =
            if (replyMessage.type != SystemMessageType.Photo) null
            else replyMessage.metadata?.photoId?.let {
                imageUrlResolver.buildPhotoUrl(
                    it,
                    SizeOption.Small
                )
            }

        ReplyMessageModel(
            title = title,
            message = previewText,
            profilePictureUrl = profilePictureUrl,
        )
    }
    // The cursor is clamped to the draft length, so a cursor at 12 with a 5-character draft
    // becomes 5.
    uiState.update {
        it.copy(
            replyMessage = replyPreview,
            text = draftText to mentionRanges(),
            cursorPosition = cursorPosition.coerceAtMost(draftText.length),
        )
    }
}
