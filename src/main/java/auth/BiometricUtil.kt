package auth

/**
 * Fingerprint authentication used by the PIN and lock screens (FingerprintAuth): starts, cancels
 * and resets it as the screen's AuthEvents say.
 */
interface BiometricUtil {
    fun handleOperation(operation: AuthEvent)
}
