package app.database

import androidx.room.CoroutinesRoom

/**
 * Stores [title] as the signed-in user's title ("UPDATE UserInfoEntity SET title = ?", the DAO's
 * ConversationIdCallable operation 2; a null title clears it), in one transaction, as
 * [UserInfoDao.updatePicture] stores the picture. The name is the one the repository calls
 * (`UserInfoRepositoryImpl.updateProfileById`, whose server half is UpdateTitleLambda).
 * The DAO must be the generated one ([AppDatabase4]).
 */
suspend fun UserInfoDao.updateById(title: String?) {
    val dao = this as AppDatabase4
    CoroutinesRoom.execute(dao.database, true, ConversationIdCallable(dao, title, 2))
}
