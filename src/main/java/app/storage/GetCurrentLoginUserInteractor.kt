package app.storage

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The signed-in user's profile, as stored locally; null when nobody is signed in.
 */
interface GetCurrentLoginUserInteractor {
    suspend fun getCurrentLoginUser(): UserInfo?
}
