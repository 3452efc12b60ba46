package app.ui.verification;

/**
 * Result of loading the identity verification start (IdentityVerificationViewModel.eventLiveData):
 * VerificationLoadingResult, VerificationSuccess with the reports, VerificationError.
 */
public abstract class VerificationResult {
}
