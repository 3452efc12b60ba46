package nz.co.dravonia.app.crypto;

/**
 * Unchecked exception with no members of its own, extending IllegalStateException.
 */
public final class DecryptionException extends IllegalStateException {}
