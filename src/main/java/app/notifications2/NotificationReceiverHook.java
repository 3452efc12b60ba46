/*
 * A marker interface with no members, implemented by ReplyNotificationHandler.
 */
package app.notifications2;

public interface NotificationReceiverHook {
}
