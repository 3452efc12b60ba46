package app.security

import app.database.ConversationDao2
import app.database.SyncInfoDao
import app.notifications2.SharedPrefsRingtoneManager
import app.util4.SessionTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import preferences.DevicePrefs
import timber.log.Timber

/**
 * The purge UserDataEraser.clearData runs: PurgeAllCoroutine's steps, target by target, done with
 * the stores UserDataEraser holds (PurgeAllCoroutine was written against another shape of it and
 * stays pending). SensitiveData clears the user id, the conversations, the stored workspaces and
 * contacts, the sync state and the in-memory caches, and leaves device preferences and the device
 * specs (PIN) in place; AllData also clears the review records, the device preferences, the plain
 * database, the safe database (the stored user row, token and device specs) and the ringtone
 * choice. Nothing here holds a WorkManager: scheduled work is left to its own cancellation.
 */
class UserDataPurge(
    private val deps: UserDataEraser,
    private val targets: Array<out SessionTarget>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception stops the remaining steps and targets; it is recorded and logged, not
        // rethrown, so callers never see the failure. Cancellation is passed on to the caller.
        try {
            for (target in targets) {
                if (target is SensitiveData) {
                    LoggedInUser.clearUserId()
                    deleteAllConversations()
                    val userId = target.userId
                    if (userId != null) {
                        (deps.deviceSettingsProvider as DevicePrefs).clearCompanyIds(userId)
                    }
                    deps.timeoutManager.resetAutoSignInteraction()
                    // Deletes the stored workspaces and contacts.
                    deps.contactRepository.refreshContacts()
                    deleteAllSyncInfo()
                    deps.inMemoryDatabase.clearAllTables()
                } else if (target is AllData) {
                    Timber.d("start purge all")
                    LoggedInUser.clearUserId()
                    deleteAllConversations()
                    val userId = target.userId
                    // With a user id, only that user's records are deleted; without one, every
                    // record goes.
                    if (userId != null) {
                        (deps.deviceSettingsProvider as DevicePrefs).clearCompanyIds(userId)
                        deps.inAppReviewInfoRepository.deleteByUserIds(arrayOf(userId))
                    } else {
                        deps.inAppReviewInfoRepository.clearAll()
                    }
                    (deps.deviceSettingsProvider as DevicePrefs).prefs.edit().clear().apply()
                    deps.timeoutManager.resetAutoSignInteraction()
                    deps.plainDatabase.clearAllTables()
                    deps.safeRoomDatabase.clearAllTables()
                    deps.inMemoryDatabase.clearAllTables()
                    (deps.ringtoneManager as SharedPrefsRingtoneManager).prefs.edit()
                        .putString("celo_ringtone", null)
                        .putString("system_ringtone", null)
                        .apply()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            deps.crashReport.recordException2(e)
            Timber.e(e, "purge error")
        }
    }

    /** "DELETE from ConversationEntity" (ConversationDao2's statement of kind 5). */
    private suspend fun deleteAllConversations() {
        val dao = deps.conversationDao
        if (dao is ConversationDao2) {
            runDelete(dao.database, dao.updateQuery5)
        } else {
            Timber.w("purge: conversations not cleared by ${dao.javaClass.name}")
        }
    }

    /** "DELETE from SyncInfoEntity" (SyncInfoDao's delete-all statement). */
    private suspend fun deleteAllSyncInfo() {
        val dao = deps.syncInfoDao
        if (dao is SyncInfoDao) {
            runDelete(dao.database, dao.deleteAllStatement)
        } else {
            Timber.w("purge: sync state not cleared by ${dao.javaClass.name}")
        }
    }
}
