package work;

/**
 * The notification helper the application takes from the graph at start (CoreApplication's
 * notificationHelper). Nothing in the tree calls a member of it yet, so it declares none.
 */
public interface NotificationHelper {
}
