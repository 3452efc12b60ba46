package app.repository2

/**
 * Whether a profile change made on this device (its fields or picture) still waits for
 * UpdateUserProfileWorker's upload. The app keeps this flag in no column or preference,
 * so it is held for the life of the process, and it starts false.
 */
object ProfileUpdateStatus {
    @Volatile
    var isPending: Boolean = false
        internal set
}

/** Marks the profile update as still waiting for its upload ([pending] true) or sent (false). */
fun UserInfoRepository.setProfileUpdatePending(pending: Boolean) {
    ProfileUpdateStatus.isPending = pending
}
