/*
 * Stateless SyncEvent subtype with one shared INSTANCE constant and no data.
 */
package app.conversations.events;

public final class ClearConversationsEvent extends SyncEvent {

    public static final ClearConversationsEvent INSTANCE = new ClearConversationsEvent();
}
