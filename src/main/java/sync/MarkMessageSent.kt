/*
 * Saves a copy of the message marked Sent with its retry count reset to zero, through the concrete
 * message repository.
 */
package sync

import app.model.state.MessageStatus2
import app.repository2.MessageRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.rpc.Message

suspend fun SendMessageInteractor.markMessageSent(message: Message) {
    val localRepo = messageRepository as MessageRepositoryImpl
    localRepo.updateMessageStatuses(message.copy(syncStatus = MessageStatus2.Sent, retryCount = 0))
}
