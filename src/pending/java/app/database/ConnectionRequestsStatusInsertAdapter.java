/*
 * Insertion adapter for ConnectionRequestsStatusEntity rows whose conflict rule depends on
 * variant. Variant 0 replaces an existing row with the same key, and any other value keeps the
 * existing row and skips the insert. Binding is the same for both, with three placeholders in id,
 * seenStatus, numRequests order.
 */
package app.database;

import app.data.ConnectionRequestsStatusEntity;
import app.invalidation.Database;
import app.invalidation.EntityInsertionAdapter;
import app.sqlite.SqliteStatement;

public final class ConnectionRequestsStatusInsertAdapter extends EntityInsertionAdapter {
    public final int variant;

    public ConnectionRequestsStatusInsertAdapter(Database database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    public final void bindEntity(SqliteStatement binder, ConnectionRequestsStatusEntity entity) {
        switch (variant) {
            case 0:
                binder.bindString(1, entity.entityId);
                // seenStatus is stored as 1 or 0, and entity.entityId fills the id column at index
                // 1.
                binder.bindLong(2, entity.seenStatus ? 1L : 0L);
                binder.bindLong(3, entity.numRequests);
                break;
            default:
                binder.bindString(1, entity.entityId);
                binder.bindLong(2, entity.seenStatus ? 1L : 0L);
                binder.bindLong(3, entity.numRequests);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO `ConnectionRequestsStatusEntity` (`id`,`seenStatus`,`numRequests`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `ConnectionRequestsStatusEntity` (`id`,`seenStatus`,`numRequests`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SqliteStatement binder, Object entity) {
        switch (variant) {
            case 0:
                bindEntity(binder, (ConnectionRequestsStatusEntity) entity);
                break;
            default:
                bindEntity(binder, (ConnectionRequestsStatusEntity) entity);
                break;
        }
    }
}
