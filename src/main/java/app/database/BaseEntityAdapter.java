package app.database;

import app.dao.BaseDao;
/**
 * Declares no members of its own; everything comes from BaseDao.
 */
public abstract class BaseEntityAdapter extends BaseDao {
}
