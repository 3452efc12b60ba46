/*
 * Serves as the UserInfoLocalDataSource backed by the UserInfoDao passed in; the constructor
 * rejects a null DAO.
 */
package app.conversation;

import app.connection.UserInfoLocalDataSource;
import app.database.UserInfoDao;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoRepository implements UserInfoLocalDataSource {
    public final UserInfoDao userInfoDao;

    public UserInfoRepository(UserInfoDao userInfoDao) {
        Intrinsics.checkNotNullParameter(userInfoDao, "userInfoDao");
        this.userInfoDao = userInfoDao;
    }
}
