/*
 * Abstract BaseDao subclass with no members of its own.
 */
package app.database;

import app.dao.BaseDao;

public abstract class ContactDaoBase extends BaseDao {
}
