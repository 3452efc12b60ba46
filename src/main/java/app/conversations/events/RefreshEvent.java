/*
 * Stateless SyncEvent with one shared INSTANCE and no fields.
 */
package app.conversations.events;

public final class RefreshEvent extends SyncEvent {

    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
