/*
 * Abstract SyncEvent subtype that adds no fields or methods.
 */
package app.conversations.events;

public abstract class MediaEvent extends SyncEvent {
}
