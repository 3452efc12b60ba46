package app.database;

import dao.EntityDao;

/**
 * Adds no members of its own to EntityDao; it serves only as a shared supertype.
 */
public abstract class DaoBase extends EntityDao {
}
