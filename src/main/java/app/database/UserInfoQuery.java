/*
 * Reads at most one UserInfoEntity from a pooled Room query. It finds each column index by name,
 * then converts the first row's raw values through converters held by the AppDatabase4 instance.
 * Timestamps become a Date, the workplaces and professions text becomes lists, verification status
 * comes from an int, and the invitation is parsed from JSON. The four Feature_ columns form an
 * optional embedded UserFeatureEntity. The cursor closes after every call, and the statement is
 * released only when the object is finalized.
 */
package app.database;

import converters.Converters;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import app.data.InvitationJson;
import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class UserInfoQuery implements Callable {
    /**
     * Despite its name, this field holds the database holder, which supplies both the RoomDatabase
     * and the converter instances.
     */
    public final AppDatabase4 converters;
    public final RoomSQLiteQuery statement;

    public UserInfoQuery(AppDatabase4 converters, RoomSQLiteQuery statement) {
        this.converters = converters;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        AppDatabase4 db = converters;
        // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
        // signal, so this query cannot be cancelled once started.
        Cursor cursor = DBUtil.query(db.database, statement, false, null);

        try {
            // Indices are looked up by column name, so they stay correct however the SELECT orders
            // its columns. A column that is absent makes CursorUtil.getColumnIndex return -1.
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
            int firstNameIndex = CursorUtil.getColumnIndex(cursor, "firstName");
            int legalFirstNameIndex = CursorUtil.getColumnIndex(cursor, "legalFirstName");
            int lastNameIndex = CursorUtil.getColumnIndex(cursor, "lastName");
            int emailIndex = CursorUtil.getColumnIndex(cursor, "email");
            int phoneNumberIndex = CursorUtil.getColumnIndex(cursor, "phoneNumber");
            int beenLoggedInIndex = CursorUtil.getColumnIndex(cursor, "beenLoggedIn");
            int isOnCallIndex = CursorUtil.getColumnIndex(cursor, "isOnCall");
            int pictureIndex = CursorUtil.getColumnIndex(cursor, "picture");
            int doNotDisturbToUtcIndex = CursorUtil.getColumnIndex(cursor, "doNotDisturbToUtc");
            int workplacesIndex = CursorUtil.getColumnIndex(cursor, "workplaces");
            int identityVerificationStatusIndex = CursorUtil.getColumnIndex(cursor, "identityVerificationStatus");
            int professionsIndex = CursorUtil.getColumnIndex(cursor, "professions");
            int isPhoneNumberConfirmedIndex = CursorUtil.getColumnIndex(cursor, "isPhoneNumberConfirmed");
            int userCountryCodeIndex = CursorUtil.getColumnIndex(cursor, "userCountryCode");
            int invitationIndex = CursorUtil.getColumnIndex(cursor, "invitation");
            int isWorkspaceNotificationEnabledIndex = CursorUtil.getColumnIndex(cursor, "isWorkspaceNotificationEnabled");
            int isMentionNotificationEnabledIndex = CursorUtil.getColumnIndex(cursor, "isMentionNotificationEnabled");
            int cylaToIndex = CursorUtil.getColumnIndex(cursor, "Feature_cylaTo");
            int photoExportIndex = CursorUtil.getColumnIndex(cursor, "Feature_photoExport");
            int onCallFeatureIndex = CursorUtil.getColumnIndex(cursor, "Feature_onCall");
            int voipIndex = CursorUtil.getColumnIndex(cursor, "Feature_voip");

            // Stays null when the query returns no rows, and call returns that null. Only the
            // first row is read, even if there are more.
            UserInfoEntity userInfo = null;
            if (cursor.moveToFirst()) {
                // userId, firstName, legalFirstName, lastName, workplaces, professions and
                // userCountryCode are read without a NULL check. title, email, phoneNumber,
                // beenLoggedIn, picture, doNotDisturbToUtc, identityVerificationStatus and
                // invitation map a NULL column to null.
                String userId = cursor.getString(userIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String firstName = cursor.getString(firstNameIndex);
                String legalFirstName = cursor.getString(legalFirstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String beenLoggedIn = cursor.isNull(beenLoggedInIndex) ? null : cursor.getString(beenLoggedInIndex);
                // Booleans are stored as integers, so any non-zero value reads as true and 0 reads
                // as false.
                boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                String picture = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);

                // The timestamp reaches Converters.toDate as a boxed Long, null included. The
                // converter field is only null-checked, because toDate is called statically.
                Long doNotDisturbToUtcValue = cursor.isNull(doNotDisturbToUtcIndex) ? null :
                        cursor.getLong(doNotDisturbToUtcIndex);
                db.converters.getClass();
                Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcValue);

                List workspaces = db.messageConverters.fromJson(cursor.getString(workplacesIndex));
                // This column is nullable, so the int is boxed and intToEnum runs only when a
                // value is present. A NULL column gives a null status.
                Integer verificationValue = cursor.isNull(identityVerificationStatusIndex) ? null : cursor.getInt(identityVerificationStatusIndex);
                VerificationStatus identityVerificationStatus =
                        (verificationValue == null) ? null : db.verificationStatusConverter.intToEnum(verificationValue);

                List professions = db.connectionConverters.fromJson(cursor.getString(professionsIndex));
                boolean isPhoneNumberConfirmed = cursor.getInt(isPhoneNumberConfirmedIndex) != 0;
                String countryCode = cursor.getString(userCountryCodeIndex);

                String invitationJson = cursor.isNull(invitationIndex) ? null : cursor.getString(invitationIndex);
                Conversation.Invitation invitation;
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    // The same pattern applies here: the holder's converter is only null-checked,
                    // and the static InvitationJson.fromJson parses the text, but only when it is
                    // non-null.
                    db.userInfoConverters.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }

                boolean isWorkspaceNotificationEnabled = cursor.getInt(isWorkspaceNotificationEnabledIndex) != 0;
                boolean isMentionNotificationEnabled = cursor.getInt(isMentionNotificationEnabledIndex) != 0;

                UserFeatureEntity features = null;
                // The features object is created when at least one of the four Feature_ columns is
                // non-NULL, and stays null only when all four are NULL. This matches
                // UserInfoUpdateAdapter, which writes all four as NULL for a null features object.
                if (!(cursor.isNull(cylaToIndex) && cursor.isNull(photoExportIndex) && cursor.isNull(onCallFeatureIndex) && cursor.isNull(voipIndex))) {
                    boolean cylaTo = cursor.getInt(cylaToIndex) != 0;
                    boolean photoExport = cursor.getInt(photoExportIndex) != 0;
                    boolean onCall = cursor.getInt(onCallFeatureIndex) != 0;
                    boolean voip = cursor.getInt(voipIndex) != 0;
                    features = new UserFeatureEntity(cylaTo, photoExport, onCall, voip);
                }

                // The constructor's argument order differs from the column order: features comes
                // right after picture and before doNotDisturbToUtc.
                userInfo = new UserInfoEntity(userId, title, firstName, legalFirstName, lastName, email, phoneNumber,
                        beenLoggedIn, isOnCall, picture, features, doNotDisturbToUtc, workspaces,
                        identityVerificationStatus, professions, isPhoneNumberConfirmed, countryCode,
                        invitation, isWorkspaceNotificationEnabled, isMentionNotificationEnabled);
            }
            return userInfo;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
