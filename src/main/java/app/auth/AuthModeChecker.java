package app.auth;

/**
 * Tells whether a login feature is enabled for the running app version.
 */
public interface AuthModeChecker {
    boolean isSupported(LoginFeature feature);
}
