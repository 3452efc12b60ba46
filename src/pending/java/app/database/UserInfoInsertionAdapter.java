/*
 * Writes one UserInfoEntity as a row of the INSERT OR REPLACE statement that e returns, with u
 * filling its 23 positions in column order. Nullable strings and the do-not-disturb time take a
 * branch through q0 when null, and booleans go to P as 1 or 0. Dates, lists, the invitation and
 * the verification enum pass through converters first, the enum through the AppDatabase4 kept at
 * construction. Under SQLite's OR REPLACE, a new row that clashes with an existing row on a unique
 * key replaces it.
 */
package app.database;

import java.util.Date;
import java.util.List;

import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import app.database.converters.AppHelpers;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;
import app.data.InvitationJson;
import functions.StatementBinder;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class UserInfoInsertionAdapter extends M2.k_2 {
    /**
     * Despite its name, this field holds the AppDatabase4 instance, and u reads only its
     * verificationStatusConverter.
     */
    public final AppDatabase4 converters;

    public UserInfoInsertionAdapter(AppDatabase4 appDatabase, M2.I_2 database) {
        super(database, 1);
        this.converters = appDatabase;
    }

    @Override
    public final String e() {
        // The 23 column names and 23 placeholders must match u's positions one for one. The four
        // Feature_ columns come last and hold the embedded feature flags.
        return "INSERT OR REPLACE INTO `UserInfoEntity` (`userId`,`title`,`firstName`,`legalFirstName`,`lastName`,`email`,`phoneNumber`,`beenLoggedIn`,`isOnCall`,`picture`,`doNotDisturbToUtc`,`workplaces`,`identityVerificationStatus`,`professions`,`isPhoneNumberConfirmed`,`userCountryCode`,`invitation`,`isWorkspaceNotificationEnabled`,`isMentionNotificationEnabled`,`Feature_cylaTo`,`Feature_photoExport`,`Feature_onCall`,`Feature_voip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void u(S2.i_2 statement, Object o) {
        UserInfoEntity userInfo = (UserInfoEntity) o;
        statement.v(1, userInfo.userId);
        String title = userInfo.title;
        if (title == null) {
            statement.q0(2);
        } else {
            statement.v(2, title);
        }
        statement.v(3, userInfo.firstName);
        statement.v(4, userInfo.legalFirstName);
        statement.v(5, userInfo.lastName);
        String email = userInfo.email;
        if (email == null) {
            statement.q0(6);
        } else {
            statement.v(6, email);
        }
        String phoneNumber = userInfo.phoneNumber;
        if (phoneNumber == null) {
            statement.q0(7);
        } else {
            statement.v(7, phoneNumber);
        }
        String beenLoggedIn = userInfo.beenLoggedIn;
        if (beenLoggedIn == null) {
            statement.q0(8);
        } else {
            statement.v(8, beenLoggedIn);
        }
        // Booleans go in as longs, so true becomes 1 and false 0; the phone-confirmed and both
        // notification flags below follow the same rule.
        statement.P(9, (long) (userInfo.isOnCall ? 1 : 0));
        String picture = userInfo.picture;
        if (picture == null) {
            statement.q0(10);
        } else {
            statement.v(10, picture);
        }
        AppDatabase4 appDatabase = converters;
        Date doNotDisturbToUtc = userInfo.doNotDisturbToUtc;
        // The date is first turned into a Long by AppHelpers, and a null result takes the q0
        // branch.
        Long doNotDisturbToUtcMillis = AppHelpers.toMillis(doNotDisturbToUtc);
        if (doNotDisturbToUtcMillis == null) {
            statement.q0(11);
        } else {
            statement.P(11, doNotDisturbToUtcMillis);
        }
        List workspaces = userInfo.workspaces;
        // The entity's workspaces list fills the workplaces column, serialized by
        // ItemListConverter.
        statement.v(12, ItemListConverter.toJson(workspaces));
        VerificationStatus identityVerificationStatus = userInfo.identityVerificationStatus;
        // The verification status enum becomes an integer through the converter held by
        // AppDatabase4.
        statement.P(13, appDatabase.verificationStatusConverter.enumToInt(identityVerificationStatus));
        statement.v(14, StringListConverter.toJson(userInfo.professions));
        statement.P(15, (long) (userInfo.isPhoneNumberConfirmed ? 1 : 0));
        // countryCode fills the userCountryCode column; neither it nor the invitation and
        // notification positions that follow have a null branch.
        statement.v(16, userInfo.countryCode);
        statement.v(17, InvitationJson.toJson(userInfo.invitation));
        statement.P(18, (long) (userInfo.isWorkspaceNotificationEnabled ? 1 : 0));
        statement.P(19, (long) (userInfo.isMentionNotificationEnabled ? 1 : 0));
        UserFeatureEntity features = userInfo.features;
        // Features take positions 20 to 23 in the order cylaTo, photoExport, onCall, voip,
        // and each binds 1 or 0 when features are present.
        if (features != null) {
            statement.P(20, (long) (features.cylaTo ? 1 : 0));
            statement.P(21, (long) (features.photoExport ? 1 : 0));
            statement.P(22, (long) (features.onCall ? 1 : 0));
            statement.P(23, (long) (features.voip ? 1 : 0));
        } else {
            // No features: the feature columns are bound as null.
            StatementBinder.bindNulls(statement, 20, 21, 22, 23);
        }
    }
}
