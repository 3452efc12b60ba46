package app.permissions

/**
 * The signed-in client session (SessionManager): it watches the session-timeout alarm while the
 * user is signed in. Callers stop it on sign-in, sign-out and before local data is purged.
 */
interface CallPreferences {
    /** Cancels the pending session-timeout alarm. */
    fun stop()
}
