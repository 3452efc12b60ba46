package app.conversation.create

/**
 * Creates conversations for the create-conversation view model (ViewModelFactory2, index 27: the
 * graph's `createConversationInteractor`).
 */
interface CreateConversationInteractor
