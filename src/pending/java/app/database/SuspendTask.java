package app.database;

import app.ui2.BaseDao;

/**
 * Subclasses supply execute, which takes the continuation and returns the result object.
 */
public abstract class SuspendTask extends BaseDao {
    public abstract Object execute(sb.e_2 continuation);
}
