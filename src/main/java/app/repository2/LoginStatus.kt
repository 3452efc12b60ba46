package app.repository2

/**
 * The session state that LoginStatusRepository reports (LoggedIn, LoggedOut, TokenGranted, ...);
 * the video call screens collect it under this name.
 */
typealias LoginStatus = AuthEvent
