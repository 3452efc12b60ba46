/*
 * Deletes or fully updates WorkspaceEntity rows through Room's deletion-or-update adapter. With
 * mode 0 the statement is a DELETE keyed on id, and only that id is bound. With any other mode it
 * is an UPDATE that rewrites all fifteen columns and binds the id again for the WHERE clause. The
 * value conversions match the insert adapter's: null text becomes SQL NULL, booleans become 1 or
 * 0, verificationStatus goes through MessageDao's converter, and the list and claims are stored as
 * JSON.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.WorkspaceEntity2;
import app.util3.JsonConfig;

public final class WorkspaceWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * Final, so createQuery() and bindWorkspaceChange() always agree on which statement and which
     * slots are in use.
     */
    public final int mode;
    public final MessageDao converters;

    public WorkspaceWriter(MessageDao converters, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `WorkspaceEntity` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops the statement and rolls back its changes if a constraint
                // fails; an id with no matching row simply updates nothing.
                return "UPDATE OR ABORT `WorkspaceEntity` SET `id` = ?,`name` = ?,`email` = ?,`joinedOnUtc` = ?,`leftOnUtc` = ?,`position` = ?,`isActive` = ?,`isPartner` = ?,`invitationUri` = ?,`verificationStatus` = ?,`profilePictureUri` = ?,`partnerWorkspaceIds` = ?,`departmentId` = ?,`departmentName` = ?,`claims` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindWorkspaceChange(sqLiteStatement, (WorkspaceEntity2) obj);
                return;
            default:
                bindWorkspaceChange(sqLiteStatement, (WorkspaceEntity2) obj);
                return;
        }
    }

    public final void bindWorkspaceChange(SupportSQLiteStatement sqLiteStatement, WorkspaceEntity2 workspaceEntity) {
        switch (this.mode) {
            case 0:
                // The DELETE has one placeholder, so only the id is bound and every other field is
                // ignored; for example, an entity with id "w1" removes the row whose id is "w1".
                sqLiteStatement.bindString(1, workspaceEntity.id);
                return;
            default:
                String str3 = workspaceEntity.id;
                sqLiteStatement.bindString(1, str3);
                sqLiteStatement.bindString(2, workspaceEntity.name);
                String str4 = workspaceEntity.email;
                if (str4 == null) {
                    sqLiteStatement.bindNull(3);
                } else {
                    sqLiteStatement.bindString(3, str4);
                }
                String str5 = workspaceEntity.joinedOnUtc;
                if (str5 == null) {
                    sqLiteStatement.bindNull(4);
                } else {
                    sqLiteStatement.bindString(4, str5);
                }
                String str6 = workspaceEntity.leftOnUtc;
                if (str6 == null) {
                    sqLiteStatement.bindNull(5);
                } else {
                    sqLiteStatement.bindString(5, str6);
                }
                String str7 = workspaceEntity.position;
                if (str7 == null) {
                    sqLiteStatement.bindNull(6);
                } else {
                    sqLiteStatement.bindString(6, str7);
                }
                boolean z = workspaceEntity.isActive;
                // isActive becomes 1 for true and 0 for false, held here as a long; isPartner
                // follows the same rule in slot 8.
                long j = z ? 1 : 0;
                if (j != 0) {
                    j = 1;
                }
                sqLiteStatement.bindLong(7, j);
                int i4 = workspaceEntity.isPartner ? 1 : 0;
                if (i4 != 0) {
                    i4 = 1;
                }
                sqLiteStatement.bindLong(8, i4);
                String str8 = workspaceEntity.invitationUri;
                if (str8 == null) {
                    sqLiteStatement.bindNull(9);
                } else {
                    sqLiteStatement.bindString(9, str8);
                }
                // verificationStatus is stored as the integer that enumToInt returns.
                int i5 = this.converters.verificationStatusConverter.enumToInt(workspaceEntity.verificationStatus);
                sqLiteStatement.bindLong(10, i5);
                String str9 = workspaceEntity.profilePictureUri;
                if (str9 == null) {
                    sqLiteStatement.bindNull(11);
                } else {
                    sqLiteStatement.bindString(11, str9);
                }
                MessageDao typeConverters = this.converters;
                typeConverters.typeConverter.getClass();
                // partnerWorkspaceIds goes in as JSON text from Converters.toJson and is bound
                // without a null check.
                sqLiteStatement.bindString(12, Converters.toJson(workspaceEntity.partnerWorkspaceIds));
                String str10 = workspaceEntity.departmentId;
                if (str10 == null) {
                    sqLiteStatement.bindNull(13);
                } else {
                    sqLiteStatement.bindString(13, str10);
                }
                String str11 = workspaceEntity.departmentName;
                if (str11 == null) {
                    sqLiteStatement.bindNull(14);
                } else {
                    sqLiteStatement.bindString(14, str11);
                }
                typeConverters.enumConverter.getClass();
                // claims is serialized with JsonConfig's Gson instance, and a null result is
                // stored as SQL NULL in slot 15.
                String json = JsonConfig.gson.toJson(workspaceEntity.claims);
                if (json == null) {
                    sqLiteStatement.bindNull(15);
                } else {
                    sqLiteStatement.bindString(15, json);
                }
                // Slot 16 is the WHERE id and reuses the id bound to slot 1, so the row keeps its
                // key: for example, SET id = "w1" … WHERE id = "w1".
                sqLiteStatement.bindString(16, str3);
                return;
        }
    }
}
