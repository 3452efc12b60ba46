package app.connection

import app.either.Either
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel
import nz.co.dravonia.app.infrastructure.models.rpc.UpdateStatus

/**
 * The message endpoints of the backend (implemented by app.conversation.MessageRemoteDataSource).
 */
interface RemoteMessageDataSource {
    /** One message as a domain model: Right with it, or Left with the failure. */
    suspend fun fetchMessagesPage(conversationId: String, messageId: String): Either

    suspend fun getMessage(conversationId: String, messageId: String): Result<MessageResponseModel?>

    suspend fun getMessages(request: GetMessagesRequest): Result<List<MessageResponseModel>?>

    suspend fun acknowledgeMessage(conversationId: String, messageId: String): Result<Unit?>

    suspend fun fetchMessagesWithRetry(conversationId: String, messageIds: List<MessageRequestModel>, retry: Boolean): Result<List<MessageResponseModel>?>

    /** Sends the messages (patient file messages) to the conversation in one request. */
    suspend fun searchMessages(conversationId: String, messageIds: List<MessageRequestModel>): Result<List<MessageResponseModel>?>

    suspend fun sendMessage(conversationId: String, model: MessageRequestModel, logTag: String): Result<MessageResponseModel?>

    /** Sends the status updates and gives the updated messages. */
    suspend fun fetchMessagesToDomain(conversationId: String, messageIds: ArrayList<UpdateStatus>): Result<List<Message>?>
}
