package app.ui.verification

/**
 * Posted by UserInfoSyncCoroutine once the verification is submitted: the screen moves on to the
 * chat step.
 */
object NavigateToChat : VerificationAction()
