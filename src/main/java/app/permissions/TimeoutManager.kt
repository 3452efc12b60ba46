package app.permissions

/**
 * Inactivity timing of the signed-in session (SessionTimeoutManager keeps the timestamps).
 */
interface TimeoutManager {
    /** The inactivity period in minutes; 15 when none is stored. */
    val inactivityPeriod: Long

    /** True when the user has been inactive for longer than the inactivity period. */
    fun hasExceededInactivityPeriod(): Boolean

    /** Forgets the last auto sign-in interaction, so the session period counts as exceeded. */
    fun resetAutoSignInteraction()
}
