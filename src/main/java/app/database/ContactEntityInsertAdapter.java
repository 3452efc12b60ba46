/*
 * Binds contact data into INSERT statements for the ContactEntity table; the kind given at
 * construction chooses both the SQL text and the binding layout. Kind 0 replaces on conflict and
 * kind 1 ignores, and both write all 18 columns from a ContactEntity. Kind 2 writes 16 columns
 * from a ContactWithoutPrivacyEntity and any other kind writes 13 from a ConnectedContactEntity,
 * both ignoring conflicts. Values that are not plain strings or numbers pass through converter
 * fields of the ContactDaoImpl given to the constructor. For every kind, each placeholder index in
 * bind has to match the column order createQuery returns.
 */
package app.database;

import converters.Converters;

import app.data.BlockState;
import app.data.ConnectedContactEntity;
import app.data.ContactEntity;
import app.data.ContactWithoutPrivacyEntity;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.media.MediaComponents;
import androidx.sqlite.db.SupportSQLiteStatement;
import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.BlockConverter;

public final class ContactEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. One switch on it in each method selects the SQL and the binding path,
     * so the values 0, 1, 2 and anything else act as four adapters.
     */
    public final int kind;
    /**
     * The owning dao, despite the field name; only its converter fields are read, and only while
     * binding.
     */
    public final ContactDaoImpl database;

    public ContactEntityInsertAdapter(ContactDaoImpl contactDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.database = contactDaoImpl;
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final String createQuery() {
        // Column lists differ by kind: kind 2 drops email and phoneNumber and moves
        // localBlockState after blockedMe, while the default also drops localBlockState,
        // blockedByMe and blockedMe.
        switch (this.kind) {
            case 0:
                // OR REPLACE makes SQLite delete a row that conflicts on a unique key and insert
                // the new one; the OR IGNORE forms below skip the insert and keep the stored row.
                return "INSERT OR REPLACE INTO `ContactEntity` (`id`,`title`,`firstName`,`lastName`,`legalFirstName`,`email`,`phoneNumber`,`isOnCall`,`profilePic`,`workplaces`,`doNotDisturbToUtc`,`connection`,`localConnectionState`,`localBlockState`,`blockedByMe`,`blockedMe`,`identityVerificationStatus`,`professions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `ContactEntity` (`id`,`title`,`firstName`,`lastName`,`legalFirstName`,`email`,`phoneNumber`,`isOnCall`,`profilePic`,`workplaces`,`doNotDisturbToUtc`,`connection`,`localConnectionState`,`localBlockState`,`blockedByMe`,`blockedMe`,`identityVerificationStatus`,`professions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Sixteen placeholders. Case 2 of bind follows this order, putting blockedByMe at
                // 12, blockedMe at 13 and localBlockState at 14.
                return "INSERT OR IGNORE INTO `ContactEntity` (`id`,`title`,`firstName`,`lastName`,`legalFirstName`,`isOnCall`,`profilePic`,`workplaces`,`doNotDisturbToUtc`,`connection`,`localConnectionState`,`blockedByMe`,`blockedMe`,`localBlockState`,`identityVerificationStatus`,`professions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Thirteen placeholders, matching the fields the default branch of bind reads from
                // a ConnectedContactEntity.
                return "INSERT OR IGNORE INTO `ContactEntity` (`id`,`title`,`firstName`,`lastName`,`legalFirstName`,`isOnCall`,`profilePic`,`workplaces`,`doNotDisturbToUtc`,`connection`,`localConnectionState`,`identityVerificationStatus`,`professions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Each cast follows the kind, so an entity of a different class from the one the kind
        // expects fails with ClassCastException before anything is bound.
        switch (this.kind) {
            case 0:
                bindEntity(sqliteStatement, (ContactEntity) obj);
                return;
            // Kind 1 also delegates to bindEntity, where it lands in the default branch; that
            // branch binds the same 18 values as case 0.
            case 1:
                bindEntity(sqliteStatement, (ContactEntity) obj);
                return;
            case 2:
                // With email and phoneNumber absent, later fields sit two indices lower than in
                // bindEntity: isOnCall moves from 8 to 6 and profilePic from 9 to 7, up to
                // localConnectionState at 11 instead of 13.
                ContactWithoutPrivacyEntity contactWithoutPrivacyEntity = (ContactWithoutPrivacyEntity) obj;
                // contactId, firstName and lastName get no null branch, while title and
                // legalFirstName bind SQL NULL when they are null.
                sqliteStatement.bindString(1, contactWithoutPrivacyEntity.contactId);
                String str = contactWithoutPrivacyEntity.title;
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
                // Booleans are stored as integers: true binds 1 and false binds 0.
                sqliteStatement.bindLong(6, contactWithoutPrivacyEntity.isOnCall ? 1L : 0L);
                String str3 = contactWithoutPrivacyEntity.profilePic;
                if (str3 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str3);
                }
                // getClass() only dereferences the converter field, so a null field throws
                // NullPointerException here; the conversion itself is the static
                // ItemListConverter.toJson call.
                this.database.listConverter.getClass();
                // The workspaces list goes into the workplaces column as JSON text, bound with no
                // null branch.
                sqliteStatement.bindString(8, ItemListConverter.toJson(contactWithoutPrivacyEntity.workspaces));
                this.database.dateConverter.getClass();
                // A null result from toMillis binds NULL at 9; otherwise the Long is unboxed and
                // bound as is.
                Long millis = Converters.toMillis(contactWithoutPrivacyEntity.doNotDisturbToUtc);
                if (millis == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, millis.longValue());
                }
                // Unlike the list converters, connectionConverter is called on the instance; a
                // null JSON result binds NULL at 10.
                String connectionToJson = this.database.connectionConverter.connectionToJson(contactWithoutPrivacyEntity.connection);
                if (connectionToJson == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, connectionToJson);
                }
                this.database.booleanConverter.getClass();
                // The connection state is stored as the integer that
                // MediaComponents.localConnectionStateOrdinal returns, called statically after the
                // booleanConverter dereference.
                sqliteStatement.bindLong(11, MediaComponents.localConnectionStateOrdinal(contactWithoutPrivacyEntity.localConnectionState));
                // One BlockConverter instance converts both block fields, and each becomes JSON
                // text or NULL.
                BlockConverter blockConverter = this.database.blockConverter;
                Block block = contactWithoutPrivacyEntity.blockedByMe;
                String blockToJson = blockConverter.blockToJson(block);
                if (blockToJson == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, blockToJson);
                }
                String blockToJson2 = blockConverter.blockToJson(contactWithoutPrivacyEntity.blockedMe);
                if (blockToJson2 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, blockToJson2);
                }
                this.database.timeConverter.getClass();
                // Here localBlockState goes through Converters.ordinalOf with no null branch of
                // its own, whereas bindEntity binds NULL at 14 for a null state.
                sqliteStatement.bindLong(14, Converters.ordinalOf(contactWithoutPrivacyEntity.localBlockState));
                // Verification status is stored as the int from
                // verificationStatusConverter.enumToInt, called on the instance.
                sqliteStatement.bindLong(15, this.database.verificationStatusConverter.enumToInt(contactWithoutPrivacyEntity.identityVerificationStatus));
                this.database.professionsConverter.getClass();
                // Professions become JSON through StringListConverter and fill the last
                // placeholder, 16.
                sqliteStatement.bindString(16, StringListConverter.toJson(contactWithoutPrivacyEntity.professions));
                return;
            default:
                // The default kind binds the same first eleven values as case 2, then verification
                // status at 12 and professions at 13, with no block fields at all.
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
                // Same 1 or 0 encoding for isOnCall, at index 6.
                sqliteStatement.bindLong(6, connectedContactEntity.isOnCall ? 1L : 0L);
                String str6 = connectedContactEntity.profilePic;
                if (str6 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str6);
                }
                this.database.listConverter.getClass();
                sqliteStatement.bindString(8, ItemListConverter.toJson(connectedContactEntity.workspaces));
                this.database.dateConverter.getClass();
                Long millis2 = Converters.toMillis(connectedContactEntity.doNotDisturbToUtc);
                if (millis2 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, millis2.longValue());
                }
                // Connection JSON or NULL at 10, as in case 2.
                String connectionToJson2 = this.database.connectionConverter.connectionToJson(connectedContactEntity.connection);
                if (connectionToJson2 == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, connectionToJson2);
                }
                this.database.booleanConverter.getClass();
                sqliteStatement.bindLong(11, MediaComponents.localConnectionStateOrdinal(connectedContactEntity.localConnectionState));
                // Index 12 here holds verification status, the slot that case 2 uses for
                // blockedMe.
                sqliteStatement.bindLong(12, this.database.verificationStatusConverter.enumToInt(connectedContactEntity.identityVerificationStatus));
                this.database.professionsConverter.getClass();
                sqliteStatement.bindString(13, StringListConverter.toJson(connectedContactEntity.professions));
                return;
        }
    }

    /**
     * Binds all 18 ContactEntity columns in createQuery order. Its case 0 and default branches are
     * identical, so kinds 0 and 1 write the same values and differ only in the conflict clause of
     * their SQL.
     */
    public final void bindEntity(SupportSQLiteStatement sqliteStatement, ContactEntity contactEntity) {
        switch (this.kind) {
            case 0:
                // Indices 1 to 9 follow the column list in order; email at 6 and phoneNumber at 7
                // become NULL when null.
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
                // isOnCall at 8 is stored as 1 for true and 0 for false.
                sqliteStatement.bindLong(8, contactEntity.isOnCall ? 1L : 0L);
                String str5 = contactEntity.profilePic;
                if (str5 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, str5);
                }
                this.database.listConverter.getClass();
                // Workspaces JSON at 10 and the do-not-disturb time at 11 use the same converters
                // as bind.
                sqliteStatement.bindString(10, ItemListConverter.toJson(contactEntity.workspaces));
                this.database.dateConverter.getClass();
                Long millis = Converters.toMillis(contactEntity.doNotDisturbToUtc);
                if (millis == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindLong(11, millis.longValue());
                }
                // Connection JSON or NULL at 12, then the connection state integer at 13.
                String connectionToJson = this.database.connectionConverter.connectionToJson(contactEntity.connection);
                if (connectionToJson == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, connectionToJson);
                }
                this.database.booleanConverter.getClass();
                sqliteStatement.bindLong(13, MediaComponents.localConnectionStateOrdinal(contactEntity.localConnectionState));
                // localBlockState is stored as its enum ordinal or NULL: a null state binds NULL
                // at 14, the first declared BlockState constant binds 0, the second 1, and so on.
                BlockState blockState = contactEntity.localBlockState;
                Integer valueOf;
                if (blockState == null) {
                    valueOf = null;
                } else {
                    // timeConverter is only dereferenced; the number comes straight from
                    // Enum.ordinal(), so reordering BlockState constants changes the meaning of
                    // stored values.
                    this.database.timeConverter.getClass();
                    valueOf = Integer.valueOf(blockState.ordinal());
                }
                if (valueOf == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindLong(14, valueOf.intValue());
                }
                // blockedByMe goes to 15 and blockedMe to 16, each as JSON text or NULL.
                BlockConverter blockConverter = this.database.blockConverter;
                Block block = contactEntity.blockedByMe;
                String blockToJson = blockConverter.blockToJson(block);
                if (blockToJson == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, blockToJson);
                }
                String blockToJson2 = blockConverter.blockToJson(contactEntity.blockedMe);
                if (blockToJson2 == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, blockToJson2);
                }
                // Verification status at 17 and professions JSON at 18 fill the last two
                // placeholders.
                sqliteStatement.bindLong(17, this.database.verificationStatusConverter.enumToInt(contactEntity.identityVerificationStatus));
                this.database.professionsConverter.getClass();
                sqliteStatement.bindString(18, StringListConverter.toJson(contactEntity.professions));
                return;
            // Reached when bind runs for kind 1; the code below repeats case 0 step for step.
            default:
                sqliteStatement.bindString(1, contactEntity.contactId);
                String str6 = contactEntity.title;
                if (str6 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str6);
                }
                sqliteStatement.bindString(3, contactEntity.firstName);
                sqliteStatement.bindString(4, contactEntity.lastName);
                String str7 = contactEntity.legalFirstName;
                if (str7 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str7);
                }
                String str8 = contactEntity.email;
                if (str8 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str8);
                }
                String str9 = contactEntity.phoneNumber;
                if (str9 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str9);
                }
                sqliteStatement.bindLong(8, contactEntity.isOnCall ? 1L : 0L);
                String str10 = contactEntity.profilePic;
                if (str10 == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, str10);
                }
                this.database.listConverter.getClass();
                sqliteStatement.bindString(10, ItemListConverter.toJson(contactEntity.workspaces));
                this.database.dateConverter.getClass();
                Long millis2 = Converters.toMillis(contactEntity.doNotDisturbToUtc);
                if (millis2 == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindLong(11, millis2.longValue());
                }
                String connectionToJson2 = this.database.connectionConverter.connectionToJson(contactEntity.connection);
                if (connectionToJson2 == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, connectionToJson2);
                }
                this.database.booleanConverter.getClass();
                sqliteStatement.bindLong(13, MediaComponents.localConnectionStateOrdinal(contactEntity.localConnectionState));
                BlockState blockState2 = contactEntity.localBlockState;
                Integer valueOf2;
                // Same rule as case 0: a null localBlockState binds NULL at 14, otherwise its
                // ordinal is bound.
                if (blockState2 == null) {
                    valueOf2 = null;
                } else {
                    this.database.timeConverter.getClass();
                    valueOf2 = Integer.valueOf(blockState2.ordinal());
                }
                if (valueOf2 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindLong(14, valueOf2.intValue());
                }
                BlockConverter blockConverter2 = this.database.blockConverter;
                Block block2 = contactEntity.blockedByMe;
                String blockToJson3 = blockConverter2.blockToJson(block2);
                if (blockToJson3 == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, blockToJson3);
                }
                String blockToJson4 = blockConverter2.blockToJson(contactEntity.blockedMe);
                if (blockToJson4 == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, blockToJson4);
                }
                // Indices 17 and 18 close the statement, as in case 0.
                sqliteStatement.bindLong(17, this.database.verificationStatusConverter.enumToInt(contactEntity.identityVerificationStatus));
                this.database.professionsConverter.getClass();
                sqliteStatement.bindString(18, StringListConverter.toJson(contactEntity.professions));
                return;
        }
    }
}
