/*
 * A marker interface with no members, implemented by NotificationHandler.
 */
package app.notifications2;

public interface NotificationHook {
}
