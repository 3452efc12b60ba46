package app.consent.state

/**
 * One-shot event telling the screen that something failed; the screen shows the error's message
 * (nothing when [error] is null).
 */
data class ErrorEvent(@JvmField val error: Throwable? = null) : ForgotPasswordEvent()
