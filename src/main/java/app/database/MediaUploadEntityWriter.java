/*
 * Room adapter for MediaUploadEntity rows that serves one of two statements, chosen when it is
 * built: 0 deletes a row by name, and any other value updates every column of the row matched by
 * name. bind casts the entity and passes it to createQuery. createQuery fills the placeholders in
 * the same order as the SQL text. Along the way it flattens the embedded media details into
 * columns and stores dates and booleans as integers.
 */
package app.database;

import converters.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.MediaUploadEntity;
import org.threeten.bp.LocalDate;
import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class MediaUploadEntityWriter extends EntityDeletionOrUpdateAdapter {
    // Selects which of the merged statements this instance serves.
    public final int _associatedObject;
    /**
     * Supplies the date and enum converter fields that are touched while the update is bound.
     */
    public final TransactionRunner dao;

    /**
     * Placeholder positions must match the SQL returned by createQuery(): one argument for the
     * delete, twenty for the update.
     */
    public final void createQuery(SupportSQLiteStatement statement, MediaUploadEntity entity) {
        Long valueOf;
        Long l;
        switch (_associatedObject) {
            case 0:
                statement.bindString(1, entity.name);
                break;
            default:
                // The media details fill placeholders 13 to 19, after the upload's own columns 1
                // to 12.
                MediaDetails mediaDetails = entity.mediaDetails;
                statement.bindString(1, entity.name);
                TransactionRunner dao = this.dao;
                // getClass() only forces a NullPointerException if the converter field is null;
                // the conversion itself is the static toMillis call.
                dao.dateConverter.getClass();
                // A null result binds SQL NULL for createdOn; otherwise the millisecond value is
                // stored.
                l = Converters.toMillis(entity.createdOn);
                if (l == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, l.longValue());
                }
                statement.bindString(3, entity.creatorId);
                String str = entity.consentId;
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = entity.uid;
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                String str3 = entity.firstName;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
                String str4 = entity.lastName;
                if (str4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str4);
                }
                dao.enumConverter.getClass();
                LocalDate localDate = entity.dob;
                if (localDate == null) {
                    valueOf = null;
                } else {
                    // Birth dates are stored as a count of days since 1970-01-01, so 1970-01-11 is
                    // stored as 10; a null date binds SQL NULL.
                    valueOf = localDate.toEpochDay();
                }
                if (valueOf == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, valueOf.longValue());
                }
                String str5 = entity.gender;
                if (str5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, str5);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(10, (long) (entity.failedToUpload ? 1 : 0));
                statement.bindLong(11, (long) (entity.isEncrypted ? 1 : 0));
                String str6 = entity.conversationId;
                if (str6 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, str6);
                }
                // fileName and filePath are bound directly, with no null branch, unlike
                // importFilePath and description below.
                statement.bindString(13, mediaDetails.getFileName());
                statement.bindString(14, mediaDetails.getFilePath());
                String str7 = mediaDetails.getImportFilePath();
                if (str7 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, str7);
                }
                String str8 = mediaDetails.getDescription();
                if (str8 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, str8);
                }
                statement.bindLong(17, (long) (mediaDetails.getImported() ? 1 : 0));
                statement.bindLong(18, (long) (mediaDetails.getDeleteAfterUpload() ? 1 : 0));
                statement.bindLong(19, mediaDetails.getOrder());
                // The WHERE placeholder gets the same name as the SET name, so this update
                // rewrites a row in place and cannot rename it. If no row has that name, zero rows
                // change.
                statement.bindString(20, entity.name);
                break;
        }
    }

    @Override
    public final String createQuery() {
        // Must agree with the selector used by the binder, where 0 is the one-parameter delete.
        switch (_associatedObject) {
            case 0:
                return "DELETE FROM `MediaUploadEntity` WHERE `name` = ?";
            default:
                return "UPDATE OR ABORT `MediaUploadEntity` SET `name` = ?,`createdOn` = ?,`creatorId` = ?,`consentId` = ?,`uid` = ?,`firstName` = ?,`lastName` = ?,`dob` = ?,`gender` = ?,`failedToUpload` = ?,`isEncrypted` = ?,`conversationId` = ?,`fileName` = ?,`filePath` = ?,`importFilePath` = ?,`description` = ?,`imported` = ?,`deleteAfterUpload` = ?,`order` = ? WHERE `name` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call; the difference between delete and update is handled
        // inside createQuery.
        switch (_associatedObject) {
            case 0:
                createQuery(statement, (MediaUploadEntity) obj);
                return;
            default:
                createQuery(statement, (MediaUploadEntity) obj);
                return;
        }
    }

    /**
     * Pass 0 for the delete adapter; any other value gives the update adapter.
     */
    public MediaUploadEntityWriter(TransactionRunner dao, androidx.room.RoomDatabase database, int i) {
        super(database);
        this._associatedObject = i;
        this.dao = dao;
    }
}
