/*
 * Signs out through the login repository, then has the storage purger clear all data, built from
 * the device DAO's pending-message result.
 */
package app.security

import logging.AppLogger
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.instance.log("start logout")
        owner.loginRepo.logout()
        owner.localStoragePurger.clearData(AllData(owner.deviceSpecsDao.fetchPendingMessages()))
    }
}
