package app.welcome

import app.security.AllData
import app.security.DataClearRepository

internal class LocalStoragePurgeJob(private val owner: LandingPageFragment) {

    /**
     * This runs on whatever dispatcher the caller launches it on; the fragment uses its IO
     * dispatcher.
     */
    suspend fun run() {
        (owner.localStoragePurger as DataClearRepository).clearData(AllData(null))
    }
}
