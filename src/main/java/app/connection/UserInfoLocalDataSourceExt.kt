package app.connection

import app.conversation.UserInfoRepository
import app.data.UserInfoEntity

/**
 * The stored row of the signed-in user, or null when none is stored. Reads it through the one
 * implementation, app.conversation.UserInfoRepository (its userInfoDao), as MessageRepositoryImpl
 * does; the cast throws for any other.
 */
suspend fun UserInfoLocalDataSource.getUserInfo(): UserInfoEntity? =
    (this as UserInfoRepository).userInfoDao.fetch()
