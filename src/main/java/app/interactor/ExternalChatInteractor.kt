package app.interactor

import app.repository2.ConversationRepository

/**
 * The external chat screen's interactor: ExternalChatViewModel holds it as externalChatInteractor
 * (LeaveExternalChatUseCase reads it as the view model's conversation interactor to observe the
 * external chat's conversation). It declares only the members its callers use.
 */
interface ExternalChatInteractor {
    /**
     * The conversation repository the external chat's conversation is observed through
     * (LeaveExternalChatUseCase: `interactor.repository.observeConversation(conversationId)`).
     */
    val repository: ConversationRepository
}
