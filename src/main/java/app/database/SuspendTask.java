/*
 * Abstract base for tasks whose execute takes a coroutine continuation.
 */
package app.database;

import app.dao.BaseDao;
import kotlin.coroutines.Continuation;

public abstract class SuspendTask extends BaseDao {
    public abstract Object execute(Continuation continuation);
}
