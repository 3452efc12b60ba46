/*
 * Drains the pending-message queue in rounds: each round drops messages still waiting on a forward
 * or reply, ensures each conversation exists, then sends the rest concurrently through
 * messageSender and waits for all of them. Each send's completion is handed to an ItemClickHandler
 * with the message and conversation id. A round where nothing succeeded returns at once; otherwise
 * rounds repeat until the queue empties or five have run, and then deletion retries are launched
 * without waiting.
 */
package sync

import app.call.ui.ItemClickHandler
import app.conversation6.ConversationRepositoryImpl
import app.repository2.MessageRepositoryImpl
import app.repository2.UserInfoRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

internal suspend fun SendMessageInteractor.processSyncQueue(
    flag: Boolean,
    methodName: String
) {
    val currentUserIdOrJwtSubject = (userInfoRepo as UserInfoRepositoryImpl).getCurrentUserIdOrJwtSubject()

    // Without a current user id nothing is sent and deletion retries are not launched.
    if (currentUserIdOrJwtSubject.isNullOrEmpty()) {
        return
    }

    val localRepo = messageRepository as MessageRepositoryImpl
    var i = 0
    AppLogger.logger.log("i = $i")
    var pendingMessages = localRepo.getPendingMessages()

    while(pendingMessages.isNotEmpty()) {
        coroutineScope {
            pendingMessages.filter {
                val hasForwardOrReply = hasPendingForwardOrReply(currentUserIdOrJwtSubject, it)

                AppLogger.logger.log("message ${it.messageText} ${it.syncStatus}, dependencies = $hasForwardOrReply")

                // We manage any dependencies with the forwards or replies here
                !hasForwardOrReply
            }
                .groupBy { it.conversationId }
                .map {
                    val destinationOrGroupId = it.key
                    val localRepo = conversationChangeRepo as ConversationRepositoryImpl
                    // Runs before this conversation's sends are started, though sends for earlier
                    // conversations may already be running.
                    localRepo.createAndFetchConversation(
                        userId = currentUserIdOrJwtSubject,
                        destinationOrGroupId = destinationOrGroupId
                    )
                    it.value.map { message ->
                        async {
                            messageSender(
                                methodName = methodName,
                                message = message,
                                flag = flag
                            )
                        }.apply {
                            this.invokeOnCompletion(ItemClickHandler(4, this@processSyncQueue, message, destinationOrGroupId))
                        }
                    }
                }
                // big, flat await
                .flatten()
                .awaitAll()
        }.apply {
            AppLogger.logger.log(this.joinToString { result -> result.fold(
                onSuccess = { "success" },
                onFailure = { error -> "failure: ${error.message}" }
            ) })

            // Nothing in this round was sent: stop without retrying deletions
            if (this.isEmpty() || this.all { it.isFailure }) {
                // The list is also empty when every pending message was filtered out for
                // dependencies, so such messages end the loop here.
                AppLogger.logger.log("abandon")
                return
            }
            i++
        }

        // i counts only rounds with at least one success, so the fifth such round ends the loop
        // even if messages are still pending.
        if (i >= 5) {
            break
        }
        AppLogger.logger.log("i = $i")
        // Reloads the queue so the next round sees what is still pending, including messages
        // skipped for dependencies.
        pendingMessages = localRepo.getPendingMessages()
    }

    // Launched rather than awaited, so this function can return while deletion retries are still
    // running.
    coroutineScope.launch {
        retryFailedMessages()
    }
}
