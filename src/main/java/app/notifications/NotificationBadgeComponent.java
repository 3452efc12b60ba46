package app.notifications;

/**
 * Hilt entry point of a notifications screen (badges). The activity-level component
 * (ViewModelComponent) implements it. It declares no members.
 */
public interface NotificationBadgeComponent {
}
