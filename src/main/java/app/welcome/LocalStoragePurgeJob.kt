package app.welcome

import app.security.AllData

internal class LocalStoragePurgeJob(private val owner: LandingPageFragment) {

    /**
     * This runs on whatever dispatcher the caller launches it on; the fragment uses its IO
     * dispatcher.
     */
    suspend fun run() {
        // LocalStoragePurger is not itself a DataClearRepository: its eraser clears the data.
        owner.localStoragePurger.localStoragePurger.clearData(AllData(null))
    }
}
