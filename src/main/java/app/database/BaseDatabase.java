package app.database;

import app.dao.BaseDao;
/**
 * Abstract base for the app's database classes; it adds no members to BaseDao.
 */
public abstract class BaseDatabase extends BaseDao {
}
