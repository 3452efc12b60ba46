/*
 * Abstract SyncEvent base extended by the clicked, cleared and dismissed notification events.
 */
package app.conversations.events;

public abstract class NotificationEvent extends SyncEvent {
}
