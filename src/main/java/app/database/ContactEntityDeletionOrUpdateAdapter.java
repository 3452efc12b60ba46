/*
 * Room adapter that deletes or updates ContactEntity rows by id, in four SQL forms chosen by the
 * variant passed at construction. createQuery returns the statement, and bind fills its
 * placeholders from a ContactEntity (delete and full update), a ContactWithoutPrivacyEntity (no
 * email or phone columns) or a ConnectedContactEntity (no block columns). Values that are not
 * plain strings or numbers go through the converters owned by contactDao: lists and nested objects
 * become JSON text, dates become milliseconds and enums become integers. Each binding order must
 * mirror the column order of its variant's SET clause, with the id bound last for the WHERE
 * clause.
 */
package app.database;

import converters.Converters;

import java.util.Date;
import java.util.List;

import app.data.BlockState;
import app.data.ConnectedContactEntity;
import app.data.ContactEntity;
import app.data.ContactWithoutPrivacyEntity;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.media.MediaComponents;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactEntityDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete, 1: full update, 2: update without privacy fields, otherwise update of a connected contact
    public final int variant;
    /**
     * Source of every converter used while binding; the adapter holds none of its own.
     */
    public final ContactDaoImpl contactDao;

    public ContactEntityDeletionOrUpdateAdapter(ContactDaoImpl contactDaoImpl, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.contactDao = contactDaoImpl;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 has a single placeholder, the id.
                return "DELETE FROM `ContactEntity` WHERE `id` = ?";
            case 1:
                // 18 SET columns plus the WHERE id make 19 placeholders.
                return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`title` = ?,`firstName` = ?,`lastName` = ?,`legalFirstName` = ?,`email` = ?,`phoneNumber` = ?,`isOnCall` = ?,`profilePic` = ?,`workplaces` = ?,`doNotDisturbToUtc` = ?,`connection` = ?,`localConnectionState` = ?,`localBlockState` = ?,`blockedByMe` = ?,`blockedMe` = ?,`identityVerificationStatus` = ?,`professions` = ? WHERE `id` = ?";
            case 2:
                // 16 SET columns, without email and phoneNumber, plus the WHERE id make 17
                // placeholders; here blockedByMe and blockedMe come before localBlockState, unlike
                // in variant 1.
                return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`title` = ?,`firstName` = ?,`lastName` = ?,`legalFirstName` = ?,`isOnCall` = ?,`profilePic` = ?,`workplaces` = ?,`doNotDisturbToUtc` = ?,`connection` = ?,`localConnectionState` = ?,`blockedByMe` = ?,`blockedMe` = ?,`localBlockState` = ?,`identityVerificationStatus` = ?,`professions` = ? WHERE `id` = ?";
            default:
                // 13 SET columns, with no email, phone or block columns, plus the WHERE id make 14
                // placeholders.
                return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`title` = ?,`firstName` = ?,`lastName` = ?,`legalFirstName` = ?,`isOnCall` = ?,`profilePic` = ?,`workplaces` = ?,`doNotDisturbToUtc` = ?,`connection` = ?,`localConnectionState` = ?,`identityVerificationStatus` = ?,`professions` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 both take a ContactEntity and let bindContactEntity choose
                // between key-only and full bindings.
                bindContactEntity(sqliteStatement, (ContactEntity) obj);
                return;
            case 1:
                bindContactEntity(sqliteStatement, (ContactEntity) obj);
                return;
            case 2:
                // The cast requires a ContactWithoutPrivacyEntity; a different type raises
                // ClassCastException.
                ContactWithoutPrivacyEntity contactWithoutPrivacyEntity = (ContactWithoutPrivacyEntity) obj;
                sqliteStatement.bindString(1, contactWithoutPrivacyEntity.contactId);
                String str = contactWithoutPrivacyEntity.title;
                // title, legalFirstName and profilePic may be null and are then stored as SQL NULL
                // at their positions.
                if (str == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str);
                }
                sqliteStatement.bindString(3, contactWithoutPrivacyEntity.firstName);
                sqliteStatement.bindString(4, contactWithoutPrivacyEntity.lastName);
                String str2 = contactWithoutPrivacyEntity.legalFirstName;
                if (str2 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str2);
                }
                // Booleans are stored as 1 for true and 0 for false.
                sqliteStatement.bindLong(6, contactWithoutPrivacyEntity.isOnCall ? 1L : 0L);
                String str3 = contactWithoutPrivacyEntity.profilePic;
                if (str3 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str3);
                }
                ItemListConverter itemListConverter = this.contactDao.listConverter;
                List list = contactWithoutPrivacyEntity.workspaces;
                // The getClass() calls only touch the converter instances; toJson, toMillis,
                // localConnectionStateOrdinal and ordinalOf are called statically on their
                // classes.
                itemListConverter.getClass();
                sqliteStatement.bindString(8, ItemListConverter.toJson(list));
                Date date = contactWithoutPrivacyEntity.doNotDisturbToUtc;
                this.contactDao.dateConverter.getClass();
                // doNotDisturbToUtc is stored as milliseconds; a null result from toMillis is
                // stored as SQL NULL.
                Long millis = Converters.toMillis(date);
                if (millis == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, millis.longValue());
                }
                // connectionToJson may return null, which is stored as SQL NULL at position 10.
                String connectionToJson = this.contactDao.connectionConverter.connectionToJson(contactWithoutPrivacyEntity.connection);
                if (connectionToJson == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, connectionToJson);
                }
                this.contactDao.booleanConverter.getClass();
                // The local connection state is stored as the integer returned by
                // localConnectionStateOrdinal.
                sqliteStatement.bindLong(11, MediaComponents.localConnectionStateOrdinal(contactWithoutPrivacyEntity.localConnectionState));
                // Both block objects are stored as JSON text at positions 12 and 13, matching this
                // variant's SET order.
                String blockToJson = this.contactDao.blockConverter.blockToJson(contactWithoutPrivacyEntity.blockedByMe);
                if (blockToJson == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, blockToJson);
                }
                String blockToJson2 = this.contactDao.blockConverter.blockToJson(contactWithoutPrivacyEntity.blockedMe);
                if (blockToJson2 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, blockToJson2);
                }
                this.contactDao.timeConverter.getClass();
                // localBlockState goes to position 14 as an integer with no null branch, whereas
                // bindContactEntity stores a null block state as SQL NULL.
                sqliteStatement.bindLong(14, Converters.ordinalOf(contactWithoutPrivacyEntity.localBlockState));
                sqliteStatement.bindLong(15, this.contactDao.verificationStatusConverter.enumToInt(contactWithoutPrivacyEntity.identityVerificationStatus));
                StringListConverter stringListConverter = this.contactDao.professionsConverter;
                List<String> list2 = contactWithoutPrivacyEntity.professions;
                stringListConverter.getClass();
                // The professions list is stored as JSON at 16; position 17 then binds the id
                // again for the WHERE clause.
                sqliteStatement.bindString(16, StringListConverter.toJson(list2));
                sqliteStatement.bindString(17, contactWithoutPrivacyEntity.contactId);
                return;
            default:
                // Connected-contact variant: same layout as the previous case up to position 11,
                // then verification status at 12, professions at 13 and the WHERE id at 14, with
                // no block column written.
                ConnectedContactEntity connectedContactEntity = (ConnectedContactEntity) obj;
                sqliteStatement.bindString(1, connectedContactEntity.contactId);
                String str4 = connectedContactEntity.title;
                if (str4 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str4);
                }
                sqliteStatement.bindString(3, connectedContactEntity.firstName);
                sqliteStatement.bindString(4, connectedContactEntity.lastName);
                String str5 = connectedContactEntity.legalFirstName;
                if (str5 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str5);
                }
                sqliteStatement.bindLong(6, connectedContactEntity.isOnCall ? 1L : 0L);
                String str6 = connectedContactEntity.profilePic;
                if (str6 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str6);
                }
                ItemListConverter itemListConverter2 = this.contactDao.listConverter;
                List list3 = connectedContactEntity.workspaces;
                itemListConverter2.getClass();
                sqliteStatement.bindString(8, ItemListConverter.toJson(list3));
                Date date2 = connectedContactEntity.doNotDisturbToUtc;
                this.contactDao.dateConverter.getClass();
                Long millis2 = Converters.toMillis(date2);
                if (millis2 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, millis2.longValue());
                }
                String connectionToJson2 = this.contactDao.connectionConverter.connectionToJson(connectedContactEntity.connection);
                if (connectionToJson2 == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, connectionToJson2);
                }
                this.contactDao.booleanConverter.getClass();
                sqliteStatement.bindLong(11, MediaComponents.localConnectionStateOrdinal(connectedContactEntity.localConnectionState));
                sqliteStatement.bindLong(12, this.contactDao.verificationStatusConverter.enumToInt(connectedContactEntity.identityVerificationStatus));
                StringListConverter stringListConverter2 = this.contactDao.professionsConverter;
                List<String> list4 = connectedContactEntity.professions;
                stringListConverter2.getClass();
                sqliteStatement.bindString(13, StringListConverter.toJson(list4));
                sqliteStatement.bindString(14, connectedContactEntity.contactId);
                return;
        }
    }

    /**
     * Binds a ContactEntity either for delete (id only) or for the full update (all 18 columns,
     * then the id); bind routes only variants 0 and 1 here.
     */
    public final void bindContactEntity(SupportSQLiteStatement sqliteStatement, ContactEntity contactEntity) {
        switch (this.variant) {
            case 0:
                // Delete needs only the id at its single placeholder.
                sqliteStatement.bindString(1, contactEntity.contactId);
                return;
            default:
                sqliteStatement.bindString(1, contactEntity.contactId);
                String str = contactEntity.title;
                if (str == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str);
                }
                sqliteStatement.bindString(3, contactEntity.firstName);
                sqliteStatement.bindString(4, contactEntity.lastName);
                String str2 = contactEntity.legalFirstName;
                if (str2 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str2);
                }
                // email and phoneNumber, absent from the other update forms, are bound at 6 and 7
                // and stored as SQL NULL when null.
                String str3 = contactEntity.email;
                if (str3 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str3);
                }
                String str4 = contactEntity.phoneNumber;
                if (str4 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str4);
                }
                sqliteStatement.bindLong(8, contactEntity.isOnCall ? 1L : 0L);
                String str5 = contactEntity.profilePic;
                if (str5 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, str5);
                }
                ItemListConverter itemListConverter = this.contactDao.listConverter;
                List list = contactEntity.workspaces;
                itemListConverter.getClass();
                sqliteStatement.bindString(10, ItemListConverter.toJson(list));
                Date date = contactEntity.doNotDisturbToUtc;
                this.contactDao.dateConverter.getClass();
                Long millis = Converters.toMillis(date);
                if (millis == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindLong(11, millis.longValue());
                }
                String connectionToJson = this.contactDao.connectionConverter.connectionToJson(contactEntity.connection);
                if (connectionToJson == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, connectionToJson);
                }
                this.contactDao.booleanConverter.getClass();
                sqliteStatement.bindLong(13, MediaComponents.localConnectionStateOrdinal(contactEntity.localConnectionState));
                // A null localBlockState becomes SQL NULL; otherwise its enum ordinal is stored,
                // so the first constant is stored as 0.
                BlockState blockState = contactEntity.localBlockState;
                Integer num;
                if (blockState == null) {
                    num = null;
                } else {
                    this.contactDao.timeConverter.getClass();
                    num = Integer.valueOf(blockState.ordinal());
                }
                if (num == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindLong(14, num.intValue());
                }
                // Positions 15 and 16 hold the block JSON after localBlockState at 14, following
                // variant 1's SET order.
                String blockToJson = this.contactDao.blockConverter.blockToJson(contactEntity.blockedByMe);
                if (blockToJson == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, blockToJson);
                }
                String blockToJson2 = this.contactDao.blockConverter.blockToJson(contactEntity.blockedMe);
                if (blockToJson2 == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, blockToJson2);
                }
                sqliteStatement.bindLong(17, this.contactDao.verificationStatusConverter.enumToInt(contactEntity.identityVerificationStatus));
                StringListConverter stringListConverter = this.contactDao.professionsConverter;
                List<String> list2 = contactEntity.professions;
                stringListConverter.getClass();
                sqliteStatement.bindString(18, StringListConverter.toJson(list2));
                // The id bound at 19 selects the row; SET also writes the same id at 1, so the key
                // itself does not change.
                sqliteStatement.bindString(19, contactEntity.contactId);
                return;
        }
    }
}
