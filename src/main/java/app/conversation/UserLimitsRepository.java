/*
 * Implements UserLimitsLocalSource by keeping the UserLimitsDao passed to its constructor, which
 * throws if that DAO is null.
 */
package app.conversation;

import app.connection.UserLimitsLocalSource;
import app.database.UserLimitsDao;
import kotlin.jvm.internal.Intrinsics;

public final class UserLimitsRepository implements UserLimitsLocalSource {
    public final UserLimitsDao userLimitsDao;

    public UserLimitsRepository(UserLimitsDao userLimitsDao) {
        Intrinsics.checkNotNullParameter(userLimitsDao, "userLimitsDao");
        this.userLimitsDao = userLimitsDao;
    }
}
