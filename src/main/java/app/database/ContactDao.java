/*
 * Abstract DAO declaring a contact lookup by string id, taking a coroutine Continuation.
 */
package app.database;

import kotlin.coroutines.Continuation;
import app.dao.BaseDao;

public abstract class ContactDao extends BaseDao {
    public abstract Object findContactById(String str, Continuation suspendStep);
}
