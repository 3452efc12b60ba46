/*
 * Erases user state for each session target in array order, skipping targets of any other type. A
 * SensitiveData target clears the user id, company ids, sync state, contacts, scheduled work and
 * caches, and runs DaoStatements on the conversation, sync-state, contact and call databases. An
 * AllData target runs only the conversation statement, drops company records, wipes device and
 * ringtone preferences and clears caches. Every dependency on UserDataEraser is cast to its
 * concrete type before use.
 */
package app.security

import app.companies.CompanyStoreImpl
import app.conversation.ConversationRepository
import app.dao.CallDaoImpl
import app.dao.ContactDaoImpl
import app.dao.ConversationDaoImpl
import app.database.DaoStatement
import app.jobs.WorkSchedulerImpl
import app.model.SyncScope
import preferences.DevicePrefs
import app.repository2.ContactRepositoryImpl
import app.repository.SyncRepositoryImpl
import app.notifications2.SharedPrefsRingtoneManager
import app.util4.SessionTarget
import app.sync.SyncStore
import app.permissions.TimeoutManager
import app.util4.Y2_2
import cg.c_2
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.utils.CrashReporter

class PurgeAllCoroutine(
    private val savedDeps: UserDataEraser,
    private val targets: Array<out SessionTarget>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deps = savedDeps
        // One try covers all targets, so an exception stops every later step and target. It is
        // reported and logged rather than rethrown, which means the coroutine completes normally
        // even after a partial purge.
        try {
            for (target in targets) {
                if (target is SensitiveData) {
                    LoggedInUser.clearUserId()
                    val conversationDao = (deps.serviceRef as ConversationRepository).dao as ConversationDaoImpl
                    Y2_2.b(conversationDao.database, DaoStatement(8, conversationDao))
                    val userId = target.userId
                    // Company ids are cleared only for a known user; with a null userId they are
                    // left untouched.
                    if (userId != null) {
                        (deps.deviceSettingsProvider as DevicePrefs).clearCompanyIds(userId)
                    }
                    (deps.timeoutManager as TimeoutManager).resetAutoSignInteraction()
                    (deps.contactRepository as ContactRepositoryImpl).refreshContacts()
                    val syncRepository = deps.syncRepository as SyncRepositoryImpl
                    syncRepository.reset(SyncScope.ALL)
                    val syncStateDao = (syncRepository.store as SyncStore).dao
                    Y2_2.b(syncStateDao.database, DaoStatement(12, syncStateDao))
                    (deps.workScheduler as WorkSchedulerImpl).cancelAll()
                    val contactDao = deps.contactDao as ContactDaoImpl
                    Y2_2.b(contactDao.database, DaoStatement(7, contactDao))
                    val callDao = deps.callDao as CallDaoImpl
                    Y2_2.b(callDao.database, DaoStatement(14, callDao))
                    // This branch clears the presence and message caches but not sessionCache,
                    // which only the AllData branch clears.
                    deps.presenceCache.clear()
                    deps.messageCache.clear()
                } else if (target is AllData) {
                    c_2.a.a("start purge all")
                    LoggedInUser.clearUserId()
                    val conversationDao = (deps.serviceRef as ConversationRepository).dao as ConversationDaoImpl
                    Y2_2.b(conversationDao.database, DaoStatement(8, conversationDao))
                    val userId = target.userId
                    // With a userId, only that user's company ids and records are removed; AllData
                    // with a null userId instead deletes every company record through deleteAll.
                    if (userId != null) {
                        (deps.deviceSettingsProvider as DevicePrefs).clearCompanyIds(userId)
                        (deps.companyStore as CompanyStoreImpl).deleteForUsers(arrayOf(userId))
                    } else {
                        (deps.companyStore as CompanyStoreImpl).deleteAll()
                    }
                    val devicePrefs = deps.deviceSettingsProvider as DevicePrefs
                    devicePrefs.setLoggedIn(false)
                    // The whole preference file is wiped between setLoggedIn(false) and the two
                    // setters below; keep this order when adding settings that must survive the
                    // purge.
                    devicePrefs.sharedPrefs.edit().clear().apply()
                    devicePrefs.setFreshInstall(true)
                    devicePrefs.setOnboarded(false)
                    (deps.workScheduler as WorkSchedulerImpl).cancelAll()
                    (deps.timeoutManager as TimeoutManager).resetAutoSignInteraction()
                    deps.sessionCache.clear()
                    deps.messageCache.clear()
                    deps.presenceCache.clear()
                    (deps.ringtoneManager as SharedPrefsRingtoneManager).prefs.edit()
                        .putString("celo_ringtone", null)
                        .putString("system_ringtone", null)
                        .apply()
                }
            }
        } catch (e: Exception) {
            (deps.crashReport as CrashReporter).recordException2(e)
            c_2.a.f(e, "purge error")
        }
    }
}
