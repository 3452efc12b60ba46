package app.database;

import app.dao.BaseDao;

/**
 * Adds no members of its own to BaseDao; it serves only as a shared supertype.
 */
public abstract class DaoBase extends BaseDao {
}
