package app.conversation3;

/**
 * Base of the events that replace the conversation's send controls with a disabled message:
 * UserLeftEvent (the user left) and the ConversationEventEmpty placeholders (blocked by me,
 * blocked me, message expired, not a network contact). A null event restores the controls.
 */
public abstract class ConversationEvent {
}
