package interactor

import app.auth2.CreateConversation

/**
 * The conversation creator as the sign-up flow names it (the component's contactSyncService,
 * sync.ConversationCreator).
 */
typealias CreateConversationInteractor = CreateConversation

/**
 * What a new account starts with once signed in (RegisterUserViewModel): its self-chat, the one
 * creation that takes no arguments (nothing else calls createSelfChat).
 */
suspend fun CreateConversationInteractor.execute(): Result<Unit> = createSelfChat()
