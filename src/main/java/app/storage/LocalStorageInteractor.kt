package app.storage

/**
 * Purges local storage for a session event: app launch, inactivity timeout, logout or remote wipe
 * (LocalStoragePurger).
 */
interface LocalStorageInteractor {
    fun purgeLocalStorage(sessionEvent: SessionEvent)

    /** Clears the signed-in user's sensitive local data (user and patient data). */
    suspend fun clearUserData()
}
