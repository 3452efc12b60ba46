package app.notifications;

/**
 * Hilt entry point of the notifications screen. The activity-level component (ViewModelComponent)
 * implements it. It declares no members.
 */
public interface NotificationsComponent {
}
