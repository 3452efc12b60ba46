package domain

import app.auth2.ChatConversation

/**
 * The message-sending use case (sync.SendMessageInteractor): composes the user's messages, stores
 * them locally and sends them, resending the forwarded or replied message they depend on first.
 * The chat box and the workers hold it as the graph's chatConversation, an app.auth2.ChatConversation
 * (the queued messages sent, a notification's reply sent).
 */
interface MessageSendingInteractor : ChatConversation
