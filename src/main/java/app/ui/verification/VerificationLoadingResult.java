/*
 * Verification result for work in progress, posted by handleEvent before it launches a coroutine.
 */
package app.ui.verification;

public final class VerificationLoadingResult extends VerificationResult {
    public static final VerificationLoadingResult instance = new VerificationLoadingResult();
}
