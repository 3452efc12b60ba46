package sync

import android.content.Context
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel
import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker

/**
 * The conversation as the backend has it now, fetched through the repository's remote data
 * source without touching the stored copy: a failure when it cannot be fetched (for instance a
 * conversation the user can no longer see).
 */
internal suspend fun ConversationRepository.getConversationRemote(conversationId: String): Result<ConversationResponseModel> =
    (this as ConversationRepositoryImpl).conversationRemoteDatasource.getConversation(conversationId)

/**
 * Queues the sync worker that sends the queued conversation changes, to run once a network
 * connection is available.
 */
internal fun ConversationAndMessageSyncWorker.Companion.enqueueChangeWork(context: Context) =
    enqueueImmediateRun(context)
