package app.ui.verification;

/**
 * Actions of the identity verification screen: the ones the screen sends to
 * IdentityVerificationViewModel.handleEvent (VerificationStartAction, VerificationCompletedAction)
 * and the ones the view model posts back through stateLiveData (StartVerificationFlow with the SDK
 * token, NavigateToChat, ShowSnackBar).
 */
public abstract class VerificationAction {
}
