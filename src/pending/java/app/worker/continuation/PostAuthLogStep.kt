package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Syncs conversations; failures surface only as thrown exceptions.
 */
suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthLogStep() {
    conversationRepository.syncConversations()
}
