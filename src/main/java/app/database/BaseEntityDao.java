/*
 * Abstract BaseDao subtype that declares no members of its own.
 */
package app.database;

import app.dao.BaseDao;

public abstract class BaseEntityDao extends BaseDao {}
