/*
 * Purges stored sensitive data once the inactivity period has been exceeded. Any failure is only
 * logged, so callers never see an exception.
 */
package app.security

import timber.log.Timber

class LocalStorageCheck(
    private val securityHub: SecurityHub
) {

    suspend operator fun invoke() {

        try {

            Timber.d("SecurityHub.validateLocalStorage()")

            val hasLoggedOut = securityHub.timeoutManager
                .hasExceededInactivityPeriod()

            if (hasLoggedOut) {

                // The purge input wraps the message store's fetch result, which is read only when
                // a purge is due.
                securityHub.localStoragePurger.clearData(
                    SensitiveData(securityHub.deviceSpecsDao.fetchPendingMessages())
                )
            }
        } catch (ex: Exception) {
            Timber.e(ex, "SecurityHub.validateLocalStorage() failed")
        }
    }
}
