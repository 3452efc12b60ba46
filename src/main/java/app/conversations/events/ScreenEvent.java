/*
 * Abstract SyncEvent subtype that adds no members, extended by ScreenRefresh.
 */
package app.conversations.events;

public abstract class ScreenEvent extends SyncEvent {
}
