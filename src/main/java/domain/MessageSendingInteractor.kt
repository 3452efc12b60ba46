package domain

/**
 * The message-sending use case (sync.SendMessageInteractor): composes the user's messages, stores
 * them locally and sends them, resending the forwarded or replied message they depend on first.
 * Its callers hold the use case itself, so the type declares no calls of its own.
 */
interface MessageSendingInteractor
