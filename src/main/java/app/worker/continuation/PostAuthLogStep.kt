/*
 * Calls the syncConversations extension on the worker's conversation repository, with no cast and
 * no result.
 */
package app.worker.continuation

import app.repository2.syncConversations
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthLogStep() {
    conversationRepository.syncConversations()
}
