/*
 * Login features whose support FeatureSupportChecker decides from the app's major.minor version.
 */
package app.auth;

public enum LoginFeature {
    FINGERPRINT_LOGIN,
    NEW_ACCESS_TOKEN
}
