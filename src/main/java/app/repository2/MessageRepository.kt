package app.repository2

import nz.co.dravonia.app.infrastructure.models.rpc.Message

/**
 * The message repository as the media library holds it (`MessageRepositoryImpl` is its
 * implementation).
 */
interface MessageRepository : PatientFileListener {
    /** The stored photo-upload messages (system type PhotoUpload) of [conversationId]. */
    suspend fun uploadAttachment(conversationId: String): List<Message>
}
