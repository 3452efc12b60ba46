/*
 * Inserts WorkspaceEntity2 objects into the WorkspaceEntity table through Room's insertion
 * adapter. The mode set in the constructor picks the conflict policy: 0 means INSERT OR REPLACE,
 * and any other value means INSERT OR IGNORE. Room calls createQuery() to build the statement and
 * bind() for each entity, and bindWorkspace() fills all fifteen placeholders in column order, the
 * same way in both modes. Null strings become SQL NULL and booleans become 1 or 0.
 * verificationStatus becomes an int through the MessageDao's converter, and the partner id list
 * and claims are stored as JSON text.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.WorkspaceEntity2;
import app.util3.JsonConfig;

/**
 * Room's EntityInsertionAdapter supplies insert(), which acquires the statement built from
 * createQuery(), calls bind(), executes it and releases the statement afterward.
 */
public final class WorkspaceInsertAdapter extends EntityInsertionAdapter {
    /**
     * Read by both createQuery() and bindWorkspace(); being fixed at construction keeps the
     * conflict clause the same for every insert this adapter runs.
     */
    public final int mode;
    /**
     * Only this MessageDao's verificationStatusConverter, typeConverter and enumConverter fields
     * are touched here, and verificationStatusConverter produces the int for slot 10.
     */
    public final MessageDao converters;

    public WorkspaceInsertAdapter(MessageDao converters, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `WorkspaceEntity` (`id`,`name`,`email`,`joinedOnUtc`,`leftOnUtc`,`position`,`isActive`,`isPartner`,`invitationUri`,`verificationStatus`,`profilePictureUri`,`partnerWorkspaceIds`,`departmentId`,`departmentName`,`claims`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkspaceEntity` (`id`,`name`,`email`,`joinedOnUtc`,`leftOnUtc`,`position`,`isActive`,`isPartner`,`invitationUri`,`verificationStatus`,`profilePictureUri`,`partnerWorkspaceIds`,`departmentId`,`departmentName`,`claims`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Both branches forward to bindWorkspace(), which does its own switch on mode; the cast
        // expects a WorkspaceEntity2, and any other object throws ClassCastException.
        switch (this.mode) {
            case 0:
                bindWorkspace(sqliteStatement, (WorkspaceEntity2) obj);
                return;
            default:
                bindWorkspace(sqliteStatement, (WorkspaceEntity2) obj);
                return;
        }
    }

    public final void bindWorkspace(SupportSQLiteStatement sqliteStatement, WorkspaceEntity2 workspaceEntity) {
        switch (this.mode) {
            case 0:
                // Slots follow the column list in createQuery(): 1 is id, 2 is name, 3 is email,
                // and so on up to 15 for claims. id and name use bindString directly, so they must
                // be non-null.
                String str3 = workspaceEntity.id;
                sqliteStatement.bindString(1, str3);
                sqliteStatement.bindString(2, workspaceEntity.name);
                String str4 = workspaceEntity.email;
                // The optional text columns email, joinedOnUtc, leftOnUtc and position are bound
                // as SQL NULL when the field is null.
                if (str4 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, str4);
                }
                String str5 = workspaceEntity.joinedOnUtc;
                if (str5 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, str5);
                }
                String str6 = workspaceEntity.leftOnUtc;
                if (str6 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str6);
                }
                String str7 = workspaceEntity.position;
                if (str7 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str7);
                }
                // isActive is stored as 1 for true and 0 for false, widened to long by bindLong;
                // isPartner follows the same rule in slot 8.
                boolean z = workspaceEntity.isActive;
                int i5 = z ? 1 : 0;
                if (i5 != 0) {
                    i5 = 1;
                }
                sqliteStatement.bindLong(7, i5);
                int i6 = workspaceEntity.isPartner ? 1 : 0;
                if (i6 != 0) {
                    i6 = 1;
                }
                sqliteStatement.bindLong(8, i6);
                String str8 = workspaceEntity.invitationUri;
                if (str8 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, str8);
                }
                // enumToInt turns verificationStatus into the integer kept in slot 10; that
                // converter decides how each status maps.
                int i7 = converters.verificationStatusConverter.enumToInt(workspaceEntity.verificationStatus);
                sqliteStatement.bindLong(10, i7);
                // profilePictureUri, and later departmentId and departmentName, follow the same
                // rule as the other optional strings: null becomes SQL NULL.
                String str9 = workspaceEntity.profilePictureUri;
                if (str9 == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, str9);
                }
                MessageDao typeConverters = this.converters;
                typeConverters.typeConverter.getClass();
                // partnerWorkspaceIds is serialized by Converters.toJson and bound with
                // bindString, so that call has to return a non-null string.
                sqliteStatement.bindString(12, Converters.toJson(workspaceEntity.partnerWorkspaceIds));
                String str10 = workspaceEntity.departmentId;
                if (str10 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, str10);
                }
                String str11 = workspaceEntity.departmentName;
                if (str11 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, str11);
                }
                typeConverters.enumConverter.getClass();
                // claims is serialized to JSON text with the Gson instance held by JsonConfig, and
                // slot 15 gets SQL NULL only if that result is null.
                String json = JsonConfig.gson.toJson(workspaceEntity.claims);
                if (json == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, json);
                }
                return;
            // Field by field this matches mode 0. Under INSERT OR IGNORE a conflicting row keeps
            // its stored values, and this entity is not written.
            default:
                sqliteStatement.bindString(1, workspaceEntity.id);
                sqliteStatement.bindString(2, workspaceEntity.name);
                String str12 = workspaceEntity.email;
                if (str12 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, str12);
                }
                String str13 = workspaceEntity.joinedOnUtc;
                if (str13 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, str13);
                }
                String str14 = workspaceEntity.leftOnUtc;
                if (str14 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str14);
                }
                String str15 = workspaceEntity.position;
                if (str15 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str15);
                }
                boolean z2 = workspaceEntity.isActive;
                int i8 = z2 ? 1 : 0;
                if (i8 != 0) {
                    i8 = 1;
                }
                sqliteStatement.bindLong(7, i8);
                int i9 = workspaceEntity.isPartner ? 1 : 0;
                if (i9 != 0) {
                    i9 = 1;
                }
                sqliteStatement.bindLong(8, i9);
                String str16 = workspaceEntity.invitationUri;
                if (str16 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, str16);
                }
                int i10 = converters.verificationStatusConverter.enumToInt(workspaceEntity.verificationStatus);
                sqliteStatement.bindLong(10, i10);
                String str17 = workspaceEntity.profilePictureUri;
                if (str17 == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, str17);
                }
                MessageDao typeConverters2 = this.converters;
                typeConverters2.typeConverter.getClass();
                sqliteStatement.bindString(12, Converters.toJson(workspaceEntity.partnerWorkspaceIds));
                String str18 = workspaceEntity.departmentId;
                if (str18 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, str18);
                }
                String str19 = workspaceEntity.departmentName;
                if (str19 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, str19);
                }
                typeConverters2.enumConverter.getClass();
                String json2 = JsonConfig.gson.toJson(workspaceEntity.claims);
                if (json2 == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, json2);
                }
                return;
        }
    }
}
