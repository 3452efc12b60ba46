package app.storage

import app.model2.UserLimitsModel

/**
 * The signed-in user's limits as the screens read them (UserStatusTracker).
 */
interface Logger2 {
    /** The stored limits, or the defaults when no user is signed in or none are stored. */
    suspend fun loadLimits(): UserLimitsModel

    /** Fetches and stores the user's limits; null when no user is signed in or the fetch fails. */
    suspend fun loadUserLimits(): UserLimitsModel?
}
