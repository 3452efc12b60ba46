package app.notification.popup;

/**
 * Hilt entry point of the notification intent handler screen, under the name ViewModelComponent
 * lists; the screen's injector casts to NotificationHandlerInjector, which this extends. The
 * activity-level component (ViewModelComponent) implements it. It declares no members.
 */
public interface NotificationPopupHandler extends NotificationHandlerInjector {
}
