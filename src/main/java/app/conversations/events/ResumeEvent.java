/*
 * SyncEvent with no fields, reached through its static INSTANCE constant.
 */
package app.conversations.events;

public final class ResumeEvent extends SyncEvent {

    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
