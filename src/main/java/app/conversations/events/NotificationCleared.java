/*
 * Stateless NotificationEvent with a single shared INSTANCE constant.
 */
package app.conversations.events;

public final class NotificationCleared extends NotificationEvent {

    public static final NotificationCleared INSTANCE = new NotificationCleared();
}
