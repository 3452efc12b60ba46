/*
 * Binds a UserInfoEntity into Room's UPDATE statement for UserInfoEntity, matching the row by
 * userId. createQuery supplies 24 placeholders: 23 columns to set plus the WHERE key. bind fills
 * them in that same order, converting dates, lists, verification status and invitation with
 * converters from the AppDatabase4 instance. Because the statement is UPDATE OR ABORT, a
 * constraint failure aborts it instead of replacing rows.
 */
package app.database;

import converters.Converters;

import app.data.InvitationJson;
import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class UserInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AppDatabase4 converters;

    public UserInfoUpdateAdapter(final AppDatabase4 converters, final RoomDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // The placeholder positions here are the exact indices that bind uses. Adding or moving a
        // column means renumbering every bind call after it.
        return "UPDATE OR ABORT `UserInfoEntity` SET `userId` = ?,`title` = ?,`firstName` = ?,`legalFirstName` = ?,`lastName` = ?,`email` = ?,`phoneNumber` = ?,`beenLoggedIn` = ?,`isOnCall` = ?,`picture` = ?,`doNotDisturbToUtc` = ?,`workplaces` = ?,`identityVerificationStatus` = ?,`professions` = ?,`isPhoneNumberConfirmed` = ?,`userCountryCode` = ?,`invitation` = ?,`isWorkspaceNotificationEnabled` = ?,`isMentionNotificationEnabled` = ?,`Feature_cylaTo` = ?,`Feature_photoExport` = ?,`Feature_onCall` = ?,`Feature_voip` = ? WHERE `userId` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement binder, final Object o) {
        final UserInfoEntity entity = (UserInfoEntity) o;
        // Index 1 sets userId itself, and index 24 binds it again for the WHERE clause, so the key
        // is rewritten with the same value.
        binder.bindString(1, entity.userId);
        // Nullable text fields bind SQL NULL explicitly. Fields without a check, such as
        // firstName, go straight to bindString.
        if (entity.title == null) {
            binder.bindNull(2);
        } else {
            binder.bindString(2, entity.title);
        }
        binder.bindString(3, entity.firstName);
        binder.bindString(4, entity.legalFirstName);
        binder.bindString(5, entity.lastName);
        if (entity.email == null) {
            binder.bindNull(6);
        } else {
            binder.bindString(6, entity.email);
        }
        if (entity.phoneNumber == null) {
            binder.bindNull(7);
        } else {
            binder.bindString(7, entity.phoneNumber);
        }
        if (entity.beenLoggedIn == null) {
            binder.bindNull(8);
        } else {
            binder.bindString(8, entity.beenLoggedIn);
        }
        binder.bindLong(9, entity.isOnCall ? 1 : 0);
        if (entity.picture == null) {
            binder.bindNull(10);
        } else {
            binder.bindString(10, entity.picture);
        }
        final Converters dateConverter = converters.converters;
        final Date doNotDisturbToUtc = entity.doNotDisturbToUtc;
        dateConverter.getClass();
        // toMillis is static. A null date yields null and binds NULL at 11, which UserInfoQuery
        // reads back as a null date.
        final Long dateToTimestamp = Converters.toMillis(doNotDisturbToUtc);
        if (dateToTimestamp == null) {
            binder.bindNull(11);
        } else {
            binder.bindLong(11, dateToTimestamp);
        }
        final List workspaces = entity.workspaces;
        converters.messageConverters.getClass();
        final String listToStringJson = ItemListConverter.toJson(workspaces);
        binder.bindString(12, listToStringJson);
        final VerificationStatus identityVerificationStatus = entity.identityVerificationStatus;
        // The status is always bound at 13 as the integer that enumToInt returns.
        final int verificationStatusToString = converters.verificationStatusConverter.enumToInt(identityVerificationStatus);
        binder.bindLong(13, verificationStatusToString);
        converters.connectionConverters.getClass();
        final String stringListToStringJson = StringListConverter.toJson(entity.professions);
        binder.bindString(14, stringListToStringJson);
        binder.bindLong(15, entity.isPhoneNumberConfirmed ? 1 : 0);
        binder.bindString(16, entity.countryCode);
        converters.userInfoConverters.getClass();
        final Conversation.Invitation invitation = entity.invitation;
        // The invitation is serialised with the static InvitationJson.toJson6 and always bound
        // with bindString.
        final String invitationToJson = InvitationJson.toJson6(invitation);
        binder.bindString(17, invitationToJson);
        binder.bindLong(18, entity.isWorkspaceNotificationEnabled ? 1 : 0);
        binder.bindLong(19, entity.isMentionNotificationEnabled ? 1 : 0);
        final UserFeatureEntity features = entity.features;
        // A null features object writes NULL to all four Feature_ columns, which UserInfoQuery
        // reads back as null. Otherwise each flag is stored as 1 or 0.
        if (features != null) {
            binder.bindLong(20, features.cylaTo ? 1 : 0);
            binder.bindLong(21, features.photoExport ? 1 : 0);
            binder.bindLong(22, features.onCall ? 1 : 0);
            binder.bindLong(23, features.voip ? 1 : 0);
        } else {
            binder.bindNull(20);
            binder.bindNull(21);
            binder.bindNull(22);
            binder.bindNull(23);
        }
        binder.bindString(24, entity.userId);
    }
}
