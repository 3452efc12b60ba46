package app.lock;

/**
 * Hilt entry point of the lock screen, under the name ViewModelComponent lists; the screen's
 * injector casts to LockDialogInjector, which this extends. The activity-level component
 * (ViewModelComponent) implements it. It declares no members.
 */
public interface LockComponent extends LockDialogInjector {
}
