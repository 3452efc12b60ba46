package app.ui.verification

/**
 * Posted by HandleVerificationResponseCoroutine when the verification response carries no SDK
 * token: the screen shows an error snackbar and brings the start button back.
 */
object ShowSnackBar : VerificationAction()
