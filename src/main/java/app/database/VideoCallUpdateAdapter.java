/*
 * Deletes or updates VideoCallEntity rows by id through Room's EntityDeletionOrUpdateAdapter. Kind
 * 0 binds only the id for a DELETE. Any other kind binds all nine columns, then the id again for
 * the WHERE clause of UPDATE OR ABORT. Timestamps become Long values through
 * Converters.readLongField and the status becomes its enum ordinal, with SQL NULL where either is
 * null.
 */
package app.database;

import app.data.VideoCallEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public final class VideoCallUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    /**
     * Supplies the dateTimeConverter and typeConverter fields that binding dereferences.
     */
    public final AttachmentDao dao;

    public VideoCallUpdateAdapter(AttachmentDao attachmentDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = attachmentDao;
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `VideoCallEntity` WHERE `id` = ?";
            default:
                // Ten placeholders: nine SET values plus the id in WHERE at index 10.
                return "UPDATE OR ABORT `VideoCallEntity` SET `id` = ?,`conversationId` = ?,`createdBy` = ?,`createdOn` = ?,`startedOn` = ?,`endedOn` = ?,`maxCallLength` = ?,`maxRingLength` = ?,`status` = ? WHERE `id` = ?";
        }
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(sqliteStatement, (VideoCallEntity) obj);
                return;
            default:
                bindEntity(sqliteStatement, (VideoCallEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqliteStatement, VideoCallEntity videoCallEntity) {
        Integer num;
        switch (this.kind) {
            case 0:
                sqliteStatement.bindString(1, videoCallEntity.id);
                return;
            default:
                // id, conversationId and createdBy are bound with no null branch.
                sqliteStatement.bindString(1, videoCallEntity.id);
                sqliteStatement.bindString(2, videoCallEntity.conversationId);
                sqliteStatement.bindString(3, videoCallEntity.createdBy);
                this.dao.dateTimeConverter.getClass();
                // Each timestamp maps to NULL when readLongField returns null, otherwise to its
                // long value; createdOn, startedOn and endedOn fill 4, 5 and 6.
                Long l = Converters.readLongField(videoCallEntity.createdOn);
                if (l == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, l.longValue());
                }
                this.dao.dateTimeConverter.getClass();
                Long l2 = Converters.readLongField(videoCallEntity.startedOn);
                if (l2 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, l2.longValue());
                }
                Long l3 = Converters.readLongField(videoCallEntity.endedOn);
                if (l3 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindLong(6, l3.longValue());
                }
                // maxCallLength and maxRingLength are bound directly as longs, with no conversion.
                sqliteStatement.bindLong(7, videoCallEntity.maxCallLength);
                sqliteStatement.bindLong(8, videoCallEntity.maxRingLength);
                this.dao.typeConverter.getClass();
                // Status is stored as its ordinal: null binds NULL, and the third declared
                // VideoCallStatus constant binds 2. Reordering the enum changes the meaning of
                // stored numbers.
                VideoCallStatus videoCallStatus = videoCallEntity.status;
                if (videoCallStatus != null) {
                    num = Integer.valueOf(videoCallStatus.ordinal());
                } else {
                    num = null;
                }
                if (num == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, num.intValue());
                }
                // Binding id again at 10 targets the row by its current id; since SET writes the
                // same id, the key stays unchanged.
                sqliteStatement.bindString(10, videoCallEntity.id);
                return;
        }
    }
}
