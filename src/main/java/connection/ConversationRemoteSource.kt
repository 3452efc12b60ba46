package connection

/**
 * Remote source of conversations, as the graph hands it out (implemented by
 * app.conversation.RemoteConversationService, which holds the REST adapter). It declares nothing,
 * so callers reach the adapter through the implementation.
 */
interface ConversationRemoteSource
