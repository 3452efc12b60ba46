/*
 * NotificationEvent with no fields, exposed through its static INSTANCE.
 */
package app.conversations.events;

public final class NotificationDismissed extends NotificationEvent {

    public static final NotificationDismissed INSTANCE = new NotificationDismissed();
}
