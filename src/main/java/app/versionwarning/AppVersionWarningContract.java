package app.versionwarning;

/**
 * The screen AppVersionWarningPresenter drives: the app-version warning (AppVersionWarningActivity).
 */
public interface AppVersionWarningContract {
}
