package app.notification.popup;

/**
 * Hilt entry point of the pop-up notification screen, under the name ViewModelComponent lists; the
 * screen's injector casts to PopUpComponent, which this extends. The activity-level component
 * (ViewModelComponent) implements it. It declares no members.
 */
public interface NotificationPopupComponent extends PopUpComponent {
}
