package app.events;

/**
 * EventBus event posted by the conversation picker once a conversation has been picked (or a new
 * chat created from it), just before the picker finishes.
 */
public final class ConversationPickedEvent {
}
