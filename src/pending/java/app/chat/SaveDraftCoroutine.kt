/*
 * Persists or clears the composer draft for the current conversation.
 */
package app.chat

import app.data.MessageDraftEntity
import app.connection.LocalMessageDataSource
import app.repository.MessageRepositoryImpl

suspend fun ComposeViewModel.saveDraft() {
    // A draft is kept if it has text or a reply target. An empty field with no reply deletes any
    // stored draft instead.
    if ((draftText.length > 0) || (currentMessage != null)) {
        val repository = messageRepository as MessageRepositoryImpl
        val replyToId = currentMessage?.id
        val entities = mentions.map { it.toEntity() }
        (repository.localDataSource as LocalMessageDataSource).draftDao.upsert(
            MessageDraftEntity(
                conversationId = conversationId,
                text = draftText,
                replyToId = replyToId,
                mentions = entities,
            )
        )
    } else {
        (messageRepository as MessageRepositoryImpl).deleteDraft(conversationId)
    }
}
