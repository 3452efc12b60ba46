/*
 * Keeps the auth token in Room and derives the preview notification feature flag from it. getToken
 * and isFeatureEnabled both read every TokenEntity row and use only the first.
 * updateTokenEntityInLocalStorage replaces the stored token, then uses isFeatureEnabled on the new
 * token to either delete or insert the feature row, so that check must run after the upsert.
 * clearAllData touches tokens only.
 */
package app.repository2

import app.logging.AppLogger
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.callable.DaoCallable
import app.data.AuthTokenEntity
import app.data.FeatureEntity
import app.database.AppDatabase
import app.database.ConversationWriteTransaction
import app.database.DatabaseTask
import timber.log.Timber
import app.tasks.InsertEntityTask
import androidx.room.CoroutinesRoom
import nz.co.dravonia.app.infrastructure.models.FeatureType
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser

class TokenRepository(
    private val tokenDao: ConversationWriteTransaction,
    private val featureDao: AppDatabase,
    private val jwtTokenHelper: JwtTokenParser
) : Syncable {

    suspend fun getToken(): Token? {
        val query = RoomSQLiteQuery.acquire("SELECT * from TokenEntity", 0)
        val signal = CancellationSignal()
        val tokens = CoroutinesRoom.execute(
            tokenDao.database,
            false,
            signal,
            DatabaseTask(tokenDao, query, 12)
        ) as List<*>
        // An empty table gives null, and any rows beyond the first are ignored.
        val tokenEntity = tokens.firstOrNull() as AuthTokenEntity?
        return if (tokenEntity != null) {
            Token(
                accessToken = tokenEntity.accessToken,
                expiresIn = tokenEntity.expiresIn,
                tokenType = tokenEntity.tokenType,
                refreshToken = tokenEntity.refreshToken,
                createTime = tokenEntity.createTime
            )
        } else {
            null
        }
    }

    suspend fun isFeatureEnabled(featureType: FeatureType): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT * from TokenEntity", 0)
        val signal = CancellationSignal()
        val tokens = CoroutinesRoom.execute(
            tokenDao.database,
            false,
            signal,
            DatabaseTask(tokenDao, query, 12)
        ) as List<*>
        val tokenEntity = tokens.firstOrNull() as AuthTokenEntity?
        if (tokenEntity == null) {
            // With no stored token, every feature reads as disabled.
            return false
        }
        return when (featureType) {
            // The feature counts as enabled when the JWT parser verifies the stored access token.
            FeatureType.PreviewNotification -> jwtTokenHelper.isVerified(tokenEntity.accessToken)
        }
    }

    suspend fun updateTokenEntityInLocalStorage(token: Token) {
        val userDao = tokenDao
        // This runs in a transaction before the upsert, and its returned count is only logged.
        val deletedCount = CoroutinesRoom.execute(userDao.database, true, DaoCallable(16, userDao)) as Number
        AppLogger.logger.info("TokenRepo.updateTokenEntityInLocalStorage() deleted Tokens:" + deletedCount.toInt())

        val duke = (userDao.upsert(token.toEntity()) as Number).toLong()
        AppLogger.logger.info("TokenRepo.updateTokenEntityInLocalStorage() added Tokens:" + duke)

        val duke4 = FeatureType.PreviewNotification
        // Reads back the token that was just upserted, so this check reflects the new access
        // token.
        val duke2 = isFeatureEnabled(duke4)
        if (!duke2) {
            val rompLib = featureDao.database
            
            // The delete below runs blocking on the calling thread, which Room rejects inside a
            // suspending transaction.
            rompLib.assertNotSuspendingTransaction()
            val acquire = featureDao.deleteByTypeQuery.acquire()
            acquire.bindLong(1, duke4.ordinal.toLong())
            try {
                rompLib.beginTransaction()
                try {
                    acquire.executeUpdateDelete()
                    rompLib.setTransactionSuccessful()
                } finally {
                    rompLib.endTransaction()
                }
            } finally {
                // Releasing in the outer finally returns the shared statement even when the
                // transaction throws.
                featureDao.deleteByTypeQuery.release(acquire)
            }

            // Returns here so that the insert below happens only when the feature is enabled.
            return
        }

        // Reached only when the feature is enabled; writes a FeatureEntity for the type inside a
        // transaction.
        CoroutinesRoom.execute(featureDao.database, true, InsertEntityTask(featureDao.database, featureDao.featureDao, FeatureEntity(duke4, false)))
    }

    /** Deletes the stored tokens (logout for any reason other than timeout or lock screen). */
    suspend fun clearAllData() {
        val deletedCount = CoroutinesRoom.execute(tokenDao.database, true, DaoCallable(16, tokenDao)) as Number
        Timber.i("TokenRepo.clearAllData() deleted Tokens:" + deletedCount.toInt())
    }
}
