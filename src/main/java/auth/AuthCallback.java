package auth;

/**
 * Listener of a fingerprint authentication run by FingerprintAuth (the PIN login presenter of the
 * PIN and lock screens), told of errors and results.
 */
public interface AuthCallback {
}
