package app.update;

/**
 * In-app update support for the activities (BaseActivity.appUpdateHelper): AppUpdateHelperImpl
 * starts a flexible Play update when one is available and offers a restart once it is downloaded.
 */
public interface AppUpdateHelper {
}
