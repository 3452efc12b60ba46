/*
 * Puts message calls on CeloApiService behind RemoteMessageDataSource, and wraps most of them in
 * runCatching so a thrown error comes back as a failed kotlin.Result. fetchMessagesPage is the
 * exception: it goes through safeApiCall and yields an Either. The lambda classes used here are
 * given this data source, so they reach the same restAdapter. sendMessage logs the caller's tag
 * and the model's marker before sending, and turns some HTTP errors into CustomHttpException
 * before runCatching wraps them.
 */
package app.conversation

import app.either.Either
import app.connection.RemoteMessageDataSource
import app.logging.AppLogger
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.UpdateStatus
import nz.co.dravonia.app.infrastructure.utils.toIsoString
import nz.co.dravonia.app.infrastructure.utils.retryWithDefaults
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class MessageRemoteDataSource(val restAdapter: CeloApiService) : RemoteMessageDataSource {
  /**
   * Goes through safeApiCall, so it yields an Either (Right with the message) rather than a
   * kotlin.Result.
   */
  override suspend fun fetchMessagesPage(
    conversationId: String,
    messageId: String
  ): Either =
      safeApiCall { FetchMessageLambda(this, conversationId, messageId)() }

  override suspend fun getMessage(
    conversationId: String,
    messageId: String
  ): kotlin.Result<MessageResponseModel?> = kotlin.runCatching {
    restAdapter.getConversationMessageById(conversationId, messageId)
  }

  override suspend fun getMessages(request: GetMessagesRequest): kotlin.Result<List<MessageResponseModel>?> =
      kotlin.runCatching {
        // Null before and after dates are passed on as null; other dates are sent as ISO strings
        // made by toIsoString.
        restAdapter.getConversationMessages(
            request.conversationId,
            request.getMessagesCondition.marker,
            request.getMessagesCondition.count,
            request.getMessagesCondition.beforeDate?.let { it.toIsoString() },
            request.getMessagesCondition.afterDate?.let { it.toIsoString() }
        )
      }

  /**
   * Acknowledging a message is done by calling deleteMessage on the server for that conversation
   * and message.
   */
  override suspend fun acknowledgeMessage(
    conversationId: String,
    messageId: String
  ): kotlin.Result<Unit?> =
      kotlin.runCatching { restAdapter.deleteMessage(conversationId, messageId) }

  override suspend fun fetchMessagesWithRetry(
    conversationId: String,
    messageIds: List<MessageRequestModel>,
    retry: Boolean
  ): kotlin.Result<List<MessageResponseModel>?> = kotlin.runCatching {
    // The attempt count given to retryWithDefaults is 3 when retry is set and 0 otherwise (a
    // count of 0 or 1 runs the block once, without retry).
    retryWithDefaults(((if (retry) 3 else 0))) { SendMediaMessagesLambda(this, conversationId, messageIds)() }
  }

  override suspend fun searchMessages(
    conversationId: String,
    messageIds: List<MessageRequestModel>
  ): kotlin.Result<List<MessageResponseModel>?> = kotlin.runCatching {
    // The list of request models is sent through sendPatientFile, and the response list is
    // returned as is.
    restAdapter.sendPatientFile(conversationId, messageIds)
  }

  override suspend fun sendMessage(
    conversationId: String,
    model: MessageRequestModel,
    logTag: String
  ): kotlin.Result<MessageResponseModel?> = kotlin.runCatching {
    // Only HTTP errors that toHttpError turns into an HttpError become a CustomHttpException
    // with its code and message; runCatching then wraps whatever is thrown.
    try {
      // The tag is set on the shared AppLogger.logger just before the debug line, so the marker is
      // logged under it.
      AppLogger.logger.tag("sendMsg")
      AppLogger.logger.debug("$logTag marker = ${model.marker}")
      restAdapter.sendMessage(conversationId, model)
    } catch (error: Exception) {
      if (error is retrofit2.HttpException) {
        val httpErrorResult = nz.co.dravonia.app.infrastructure.utils.toHttpError(error)
        if (httpErrorResult is nz.co.dravonia.app.infrastructure.utils.HttpError) {
          throw nz.co.dravonia.app.infrastructure.remote.CustomHttpException(
              httpErrorResult.code,
              httpErrorResult.message
          )
        }
      }
      // Any other exception is rethrown unchanged. This includes an HttpException whose
      // toHttpError result is not an HttpError.
      throw error
    }
  }

  override suspend fun fetchMessagesToDomain(
    conversationId: String,
    messageIds: ArrayList<UpdateStatus>
  ): kotlin.Result<List<Message>?> = kotlin.runCatching {
    restAdapter.updateMessageStatuses(conversationId, messageIds).map { it.toDomainModel() }
  }
}
