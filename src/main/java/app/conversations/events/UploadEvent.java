/*
 * Abstract SyncEvent base extended by UploadSuccess, UploadFail, MediaDetailsUpdated and
 * SecureLibraryQueued.
 */
package app.conversations.events;

public abstract class UploadEvent extends SyncEvent {
}
