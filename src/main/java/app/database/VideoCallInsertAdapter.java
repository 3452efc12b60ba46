/*
 * Writes a VideoCallEntity as one row through Room's EntityInsertionAdapter: createQuery gives the
 * nine-column insert, and bind fills placeholders 1 to 9 in the same column order. The variant set
 * at construction picks the conflict clause, REPLACE for 0 and IGNORE otherwise, while both
 * variants bind identical values. The Object bind override casts each entity and forwards to the
 * typed bind.
 */
package app.database;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.VideoCallEntity;
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public final class VideoCallInsertAdapter extends EntityInsertionAdapter {
    public final AttachmentDao converters;
    public final int variant;

    public VideoCallInsertAdapter(AttachmentDao attachmentDao, RoomDatabase roomDatabase, int n) {
        super(roomDatabase);
        this.variant = n;
        this.converters = attachmentDao;
    }

    /**
     * statusOrdinal starts as null and is set only when status is non-null, which is what routes a
     * missing status to bindNull at position 9.
     */
    public final void bind(SupportSQLiteStatement sqliteStatement, VideoCallEntity videoCallEntity) {
        Integer statusOrdinal = null;
        switch (this.variant) {
            default: {
                sqliteStatement.bindString(1, videoCallEntity.id);
                sqliteStatement.bindString(2, videoCallEntity.conversationId);
                sqliteStatement.bindString(3, videoCallEntity.createdBy);
                // Each timestamp goes through Converters.readLongField; a null result binds SQL
                // NULL at that position instead of a number, so createdOn, startedOn and endedOn
                // can each be stored empty on their own.
                Long createdOn = Converters.readLongField(videoCallEntity.createdOn);
                if (createdOn == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, createdOn.longValue());
                }
                Long startedOn = Converters.readLongField(videoCallEntity.startedOn);
                if (startedOn == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, startedOn.longValue());
                }
                Long endedOn = Converters.readLongField(videoCallEntity.endedOn);
                if (endedOn == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindLong(6, endedOn.longValue());
                }
                // The two int limits are widened to long for bindLong; as primitives they never
                // bind NULL.
                sqliteStatement.bindLong(7, (long) videoCallEntity.maxCallLength);
                sqliteStatement.bindLong(8, (long) videoCallEntity.maxRingLength);
                // Status is stored as the constant's ordinal, e.g. the third declared constant
                // writes 2, so reordering the VideoCallStatus constants changes the number written
                // for the same status.
                VideoCallStatus status = videoCallEntity.status;
                if (status != null) {
                    statusOrdinal = status.ordinal();
                }
                if (statusOrdinal == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, statusOrdinal.intValue());
                }
                return;
            }
            // Variant 0 leaves the switch and runs the same binding below.
            case 0: 
        }
        sqliteStatement.bindString(1, videoCallEntity.id);
        sqliteStatement.bindString(2, videoCallEntity.conversationId);
        sqliteStatement.bindString(3, videoCallEntity.createdBy);
        Long createdOn = Converters.readLongField(videoCallEntity.createdOn);
        if (createdOn == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, createdOn.longValue());
        }
        Long startedOn = Converters.readLongField(videoCallEntity.startedOn);
        if (startedOn == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, startedOn.longValue());
        }
        Long endedOn = Converters.readLongField(videoCallEntity.endedOn);
        if (endedOn == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, endedOn.longValue());
        }
        sqliteStatement.bindLong(7, (long) videoCallEntity.maxCallLength);
        sqliteStatement.bindLong(8, (long) videoCallEntity.maxRingLength);
        VideoCallStatus status = videoCallEntity.status;
        if (status != null) {
            statusOrdinal = status.ordinal();
        }
        if (statusOrdinal == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, statusOrdinal.intValue());
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            default: {
                return "INSERT OR IGNORE INTO `VideoCallEntity` (`id`,`conversationId`,`createdBy`,`createdOn`,`startedOn`,`endedOn`,`maxCallLength`,`maxRingLength`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            case 0: 
        }
        // With REPLACE, an existing row that conflicts on a unique constraint is replaced by the
        // new one; the IGNORE form in the default branch keeps the existing row and skips the
        // insert.
        return "INSERT OR REPLACE INTO `VideoCallEntity` (`id`,`conversationId`,`createdBy`,`createdOn`,`startedOn`,`endedOn`,`maxCallLength`,`maxRingLength`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * ClassCastException is thrown if the object is not a VideoCallEntity.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object statement) {
        switch (this.variant) {
            case 0:
                bind(sqliteStatement, (VideoCallEntity) statement);
                return;
            default:
                bind(sqliteStatement, (VideoCallEntity) statement);
                return;
        }
    }
}
