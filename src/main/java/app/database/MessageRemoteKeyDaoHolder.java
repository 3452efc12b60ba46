package app.database;

import app.dao.BaseDao;

/**
 * The DAO of the message-list paging keys (table MessageListRemoteKeyEntity), as the encrypted
 * database hands it out (SafeRoomDatabase.typingStatusDao()). Its readers only hold it; like
 * DaoBase it adds no members of its own to BaseDao.
 */
public abstract class MessageRemoteKeyDaoHolder extends BaseDao {
}
