package app.membership

import kotlinx.coroutines.flow.StateFlow

/**
 * The video session's participants and state (ZoomSessionManager), as the call screens and the
 * call service hold it.
 */
interface ParticipantRepository {
    /** Resets the session state and detaches the SDK listener. */
    fun release()

    /** Turns the local user's video off when it is on. */
    fun stopMyVideo()

    /** The session's state: NONE until a session is created, then CREATED, JOINED and LEFT. */
    val callState: StateFlow<MembershipState>

    /** True once more than one user has been in the session; reset by [release]. */
    val hasMultipleUsers: Boolean

    /** Leaves the current session without ending it for the others. */
    fun leaveSession()
}
