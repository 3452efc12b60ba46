package app.versionwarning;

/**
 * Hilt entry point of the app version warning screen, under the name ViewModelComponent lists; the
 * screen's injector casts to AppVersionWarningInjector, which this extends. The activity-level
 * component (ViewModelComponent) implements it. It declares no members.
 */
public interface VersionWarningComponent extends AppVersionWarningInjector {
}
