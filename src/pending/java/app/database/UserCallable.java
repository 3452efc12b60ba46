/*
 * Runs a query and maps at most its first row to a UserInfoEntity, returning null when there are
 * no rows. Column indexes are looked up by name once. Nullable columns are read with isNull
 * guards, and converters on AppDatabase4 turn stored values into a date, lists, a verification
 * enum and an invitation. The four Feature_ columns build a nested UserFeatureEntity. The finally
 * block closes the cursor and releases the query on every path, including exceptions, so the query
 * is released after the first call.
 */
package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.InvitationJson;
import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import app.database.converters.AppHelpers;
import app.invalidation.RoomSqlQuery;
import app.tasks.QueryRunner;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import util.CursorUtil;

public final class UserCallable implements Callable {
    public final AppDatabase4 dao;
    public final RoomSqlQuery query;

    public UserCallable(AppDatabase4 appDatabase4, RoomSqlQuery roomSqlQuery) {
        this.dao = appDatabase4;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        AppDatabase4 appDatabase4 = this.dao;
        Cursor cursor = QueryRunner.runQuery(appDatabase4.database, this.query, false);
        try {
            // Indexes are resolved by column name rather than position, so the reads below do not
            // depend on the SELECT column order.
            int userIdIndex = CursorUtil.columnIndex(cursor, "userId");
            int titleIndex = CursorUtil.columnIndex(cursor, "title");
            int firstNameIndex = CursorUtil.columnIndex(cursor, "firstName");
            int legalFirstNameIndex = CursorUtil.columnIndex(cursor, "legalFirstName");
            int lastNameIndex = CursorUtil.columnIndex(cursor, "lastName");
            int emailIndex = CursorUtil.columnIndex(cursor, "email");
            int phoneNumberIndex = CursorUtil.columnIndex(cursor, "phoneNumber");
            int beenLoggedInIndex = CursorUtil.columnIndex(cursor, "beenLoggedIn");
            int isOnCallIndex = CursorUtil.columnIndex(cursor, "isOnCall");
            int pictureIndex = CursorUtil.columnIndex(cursor, "picture");
            int doNotDisturbToUtcIndex = CursorUtil.columnIndex(cursor, "doNotDisturbToUtc");
            int workplacesIndex = CursorUtil.columnIndex(cursor, "workplaces");
            int verificationStatusIndex = CursorUtil.columnIndex(cursor, "identityVerificationStatus");
            int professionsIndex = CursorUtil.columnIndex(cursor, "professions");
            int phoneConfirmedIndex = CursorUtil.columnIndex(cursor, "isPhoneNumberConfirmed");
            int countryCodeIndex = CursorUtil.columnIndex(cursor, "userCountryCode");
            int invitationIndex = CursorUtil.columnIndex(cursor, "invitation");
            int workspaceNotificationIndex = CursorUtil.columnIndex(cursor, "isWorkspaceNotificationEnabled");
            int mentionNotificationIndex = CursorUtil.columnIndex(cursor, "isMentionNotificationEnabled");
            int cylaToIndex = CursorUtil.columnIndex(cursor, "Feature_cylaTo");
            int photoExportIndex = CursorUtil.columnIndex(cursor, "Feature_photoExport");
            int onCallFeatureIndex = CursorUtil.columnIndex(cursor, "Feature_onCall");
            int voipIndex = CursorUtil.columnIndex(cursor, "Feature_voip");
            UserInfoEntity userInfoEntity = null;
            // moveToFirst() returns false for an empty result, which leaves userInfoEntity null.
            // Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                // userId, the three name columns and userCountryCode are read without isNull
                // checks, unlike the optional columns around them.
                String userId = cursor.getString(userIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String firstName = cursor.getString(firstNameIndex);
                String legalFirstName = cursor.getString(legalFirstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String beenLoggedIn = cursor.isNull(beenLoggedInIndex) ? null : cursor.getString(beenLoggedInIndex);
                // Booleans are stored as integers: any nonzero value, such as 1, reads as true,
                // and 0 reads as false.
                boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                String picture = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);
                // NULL is kept as a null Long rather than 0, so toDate receives null for a missing
                // do-not-disturb time.
                Long doNotDisturbMillis = cursor.isNull(doNotDisturbToUtcIndex) ? null : Long.valueOf(cursor.getLong(doNotDisturbToUtcIndex));
                appDatabase4.converters.getClass();
                Date doNotDisturbToUtc = AppHelpers.toDate(doNotDisturbMillis);
                // The stored workplaces string goes straight to the list converter. Professions
                // are handled the same way further down.
                List workplaces = appDatabase4.workplacesConverter.toList(cursor.getString(workplacesIndex));
                Integer verificationStatusValue = cursor.isNull(verificationStatusIndex) ? null : Integer.valueOf(cursor.getInt(verificationStatusIndex));
                // The enum conversion runs only for a non-NULL integer, and a NULL column gives a
                // null status.
                VerificationStatus verificationStatus = verificationStatusValue == null ? null : appDatabase4.verificationStatusConverter.intToEnum(verificationStatusValue.intValue());
                List professions = appDatabase4.professionsConverter.toList(cursor.getString(professionsIndex));
                boolean isPhoneNumberConfirmed = cursor.getInt(phoneConfirmedIndex) != 0;
                String userCountryCode = cursor.getString(countryCodeIndex);
                String invitationJson = cursor.isNull(invitationIndex) ? null : cursor.getString(invitationIndex);
                Conversation.Invitation invitation;
                // A NULL invitation column stays null. Only non-null JSON text is parsed by
                // InvitationJson.fromJson.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    appDatabase4.userInfoConverters.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                boolean isWorkspaceNotificationEnabled = cursor.getInt(workspaceNotificationIndex) != 0;
                boolean isMentionNotificationEnabled = cursor.getInt(mentionNotificationIndex) != 0;
                // The feature entity is null only when all four Feature_ columns are NULL. If any
                // one is set (for example cylaTo = 1 with the others NULL), an entity is built and
                // each column is decoded with getInt != 0.
                UserFeatureEntity userFeatureEntity = (cursor.isNull(cylaToIndex) && cursor.isNull(photoExportIndex) && cursor.isNull(onCallFeatureIndex) && cursor.isNull(voipIndex)) ? null : new UserFeatureEntity(cursor.getInt(cylaToIndex) != 0, cursor.getInt(photoExportIndex) != 0, cursor.getInt(onCallFeatureIndex) != 0, cursor.getInt(voipIndex) != 0);
                userInfoEntity = new UserInfoEntity(userId, title, firstName, legalFirstName, lastName, email, phoneNumber, beenLoggedIn, isOnCall, picture, userFeatureEntity, doNotDisturbToUtc, workplaces, verificationStatus, professions, isPhoneNumberConfirmed, userCountryCode, invitation, isWorkspaceNotificationEnabled, isMentionNotificationEnabled);
            }
            return userInfoEntity;
        } finally {
            // The cursor is closed before the query is released, and both run even when mapping
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
