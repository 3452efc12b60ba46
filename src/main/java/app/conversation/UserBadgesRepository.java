/*
 * Implements UserBadgesLocalDataSource over a MessageDraftDao, which is kept in the field
 * userBadgesDao and must be non-null.
 */
package app.conversation;

import app.connection.UserBadgesLocalDataSource;
import app.database.MessageDraftDao;
import kotlin.jvm.internal.Intrinsics;

public final class UserBadgesRepository implements UserBadgesLocalDataSource {
    public final MessageDraftDao userBadgesDao;

    public UserBadgesRepository(MessageDraftDao userBadgesDao) {
        Intrinsics.checkNotNullParameter(userBadgesDao, "userBadgesDao");
        this.userBadgesDao = userBadgesDao;
    }
}
