package app.invite

/**
 * Event of the invite-colleagues screen: sending failed; the screen shows [messageResId].
 */
data class ErrorEvent(val messageResId: Int)
