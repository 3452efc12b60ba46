/*
 * Suspends until the repository's waitForSync returns; the cast throws if the repository is not a
 * ConversationRepositoryImpl.
 */
package app.conversation2

import app.repository2.ConversationRepositoryImpl

suspend fun waitForSyncCoroutine(viewModel: ConversationManager) {
    (viewModel.conversationRepository as ConversationRepositoryImpl).waitForSync()
}
