/*
 * Empty SyncEvent subtype with no fields and no shared instance.
 */
package app.conversations.events;

public final class NoOpEvent extends SyncEvent {
}
