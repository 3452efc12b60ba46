package session

/**
 * An error code the video SDK reported during a session (e.g. 2007 while it reconnects), with its
 * description; emitted on ZoomSessionManager.events and recorded as a non-fatal report.
 */
class SessionEvent(val code: Int, message: String) : Exception(message)
