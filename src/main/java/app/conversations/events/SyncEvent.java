package app.conversations.events;

/**
 * Base type of the events the conversations screens send each other while syncing
 * (refresh, resume, uploads, media, notifications, screen events).
 */
public abstract class SyncEvent {
}
