/*
 * Abstract BaseDao subtype that declares no members of its own.
 */
package app.data;

import app.dao.BaseDao;

public abstract class NotificationDaoBase extends BaseDao {
}
