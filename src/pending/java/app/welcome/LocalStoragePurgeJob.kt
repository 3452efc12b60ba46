package app.welcome

import app.security.AllData
import app.security.UserDataEraser

internal class LocalStoragePurgeJob(private val owner: LandingPageFragment) {

    /**
     * This runs on whatever dispatcher the caller launches it on; the fragment uses its IO
     * dispatcher.
     */
    suspend fun run() {
        (owner.localStoragePurger as UserDataEraser).clearData(AllData(null))
    }
}
