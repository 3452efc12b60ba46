package app.interactor

/**
 * The external chat screen's interactor: ExternalChatViewModel holds it as externalChatInteractor
 * (LeaveExternalChatUseCase reads it as the view model's conversation interactor to observe the
 * external chat's conversation). It declares only the members its callers use; none yet.
 */
interface ExternalChatInteractor
