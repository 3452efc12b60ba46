package app.security

class LocalStorageCheck(
    private val securityHub: SecurityHub
) {

    suspend operator fun invoke() {

        // Any failure in the check or the purge is caught here, so callers never receive an
        // exception.
        try {

            AppLogger.instance.debug("SecurityHub.validateLocalStorage()")

            val hasLoggedOut = securityHub.timeoutManager
                .hasExceededInactivityPeriod()

            // Local data is purged only after the inactivity period has been exceeded.
            if (hasLoggedOut) {

                securityHub.localStoragePurger.purge(
                    PendingRequest(securityHub.deviceSpecsDao.fetchPendingMessages())
                )
            }
        } catch (ex: Exception) {
        }
    }
}
