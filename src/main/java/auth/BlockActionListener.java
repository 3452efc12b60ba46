package auth;

/**
 * Receives the outcome of a fingerprint authentication started through AuthViewModel (the
 * FingerprintAuth of the PIN screen sets itself as the callback).
 */
public interface BlockActionListener {
}
