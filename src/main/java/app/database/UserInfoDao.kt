package app.database

import androidx.room.Query
import app.data.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Profession

/**
 * The signed-in user's row. UserInfoEntity holds that one row only, so the updates below have no
 * WHERE clause (the statements of [UserInfoUpdateQuery]). SuspendTask.execute reads the same row
 * as [fetch].
 */
abstract class UserInfoDao : SuspendTask() {

    /** Emits the stored row again whenever UserInfoEntity changes; null while none is stored. */
    @Query("SELECT * FROM UserInfoEntity LIMIT 1")
    abstract fun loadAllUserInfo(): Flow<UserInfoEntity?>

    @Query("SELECT * FROM UserInfoEntity LIMIT 1")
    abstract suspend fun fetch(): UserInfoEntity?

    /** Inserts the row, or updates it in place when a row with the same userId is stored. */
    abstract suspend fun insert(entity: UserInfoEntity)

    @Query("UPDATE UserInfoEntity SET isOnCall = :isOnCall")
    abstract suspend fun updateOnCall(isOnCall: Boolean)

    @Query("UPDATE UserInfoEntity SET isWorkspaceNotificationEnabled = :isEnabled")
    abstract suspend fun updateWorkspaceNotification(isEnabled: Boolean)

    @Query("UPDATE UserInfoEntity SET isMentionNotificationEnabled = :isEnabled")
    abstract suspend fun updateMentionNotification(isEnabled: Boolean)

    @Query("UPDATE UserInfoEntity SET picture = :picture")
    abstract suspend fun updatePicture(picture: String)

    /** Replaces the stored profession list with [professions]. */
    @Query("UPDATE UserInfoEntity SET professions = :professions")
    abstract suspend fun deleteAndInsert(professions: List<Profession>)
}
