/*
 * Abstract subclass of BaseDao that adds no members of its own.
 */
package app.database;

import app.dao.BaseDao;
public abstract class DatabaseHelperBase extends BaseDao {
}
