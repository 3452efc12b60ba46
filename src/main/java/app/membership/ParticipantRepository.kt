package app.membership

/**
 * The video session's participants and state (ZoomSessionManager), as the call screens and the
 * call service hold it.
 */
interface ParticipantRepository {
    /** Resets the session state and detaches the SDK listener. */
    fun release()

    /** Turns the local user's video off when it is on. */
    fun stopMyVideo()
}
