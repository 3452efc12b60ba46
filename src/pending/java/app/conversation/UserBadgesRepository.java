package app.conversation;

import app.connection.UserBadgesLocalDataSource;
import app.database.UserBadgesDao;
import kotlin.jvm.internal.Intrinsics;

public final class UserBadgesRepository implements UserBadgesLocalDataSource {
    public final UserBadgesDao userBadgesDao;

    /**
     * A null DAO throws here at construction rather than later on first use.
     */
    public UserBadgesRepository(UserBadgesDao userBadgesDao) {
        Intrinsics.checkNotNullParameter(userBadgesDao, "userBadgesDao");
        this.userBadgesDao = userBadgesDao;
    }
}
