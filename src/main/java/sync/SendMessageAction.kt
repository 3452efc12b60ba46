/*
 * Flags a message as ToBeSent in the given conversation by updating its sync status through the
 * concrete message repository.
 */
package sync

import app.model.state.MessageStatus2
import app.repository2.MessageRepositoryImpl
import java.util.UUID
import nz.co.dravonia.app.infrastructure.models.rpc.Message

suspend fun SendMessageInteractor.sendMessageAction(
    destinationOrGroupId: String,
    message: Message
) {
    val localRepo = messageRepository as MessageRepositoryImpl
    // A message without a marker is keyed by a fresh random UUID instead.
    localRepo.updateMessageSyncStatus(destinationOrGroupId, message.marker ?: UUID.randomUUID().toString(), MessageStatus2.ToBeSent)
}
