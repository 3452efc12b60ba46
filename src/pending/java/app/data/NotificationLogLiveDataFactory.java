/*
 * SourceFactory that builds a CursorListMapper over the owning NotificationLogDatabase's
 * RoomDatabase and a given query, passing NotificationLogEntity as the only table name.
 * createLiveData always goes through createMapper. The variant only changes the mapper's last
 * constructor argument: 1 for variant 0 and 2 for any other.
 */
package app.data;

import app.database.CursorListMapper;
import app.flow.StateHolder;
import app.invalidation.RoomSqlQuery;
import sources.SourceFactory;

public final class NotificationLogLiveDataFactory extends SourceFactory {
    public final int variant;
    public final NotificationLogDatabase dao;
    public final RoomSqlQuery query;

    public NotificationLogLiveDataFactory(NotificationLogDatabase notificationLogDatabase, RoomSqlQuery roomSqlQuery, int i) {
        this.variant = i;
        this.dao = notificationLogDatabase;
        this.query = roomSqlQuery;
    }

    @Override // sources.SourceFactory
    public final StateHolder createLiveData() {
        switch (variant) {
            case 0:
                // Both cases call createMapper, which is where the variant is actually examined.
                return createMapper();
            default:
                return createMapper();
        }
    }

    public final CursorListMapper createMapper() {
        int i = this.variant;
        NotificationLogDatabase notificationLogDatabase = this.dao;
        switch (i) {
            default:
                RoomSqlQuery roomSqlQuery = this.query;
                // This factory itself is passed as the mapper's first argument.
                return new CursorListMapper(this, notificationLogDatabase.database, roomSqlQuery, new String[]{"NotificationLogEntity"}, 2);
            case 0:
                RoomSqlQuery roomSqlQuery2 = this.query;
                return new CursorListMapper(this, notificationLogDatabase.database, roomSqlQuery2, new String[]{"NotificationLogEntity"}, 1);
        }
    }
}
