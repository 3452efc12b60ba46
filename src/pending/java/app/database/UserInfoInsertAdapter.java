package app.database;

import converters.AppHelpers;
import app.data.InvitationJson;
import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import functions.StatementBinder;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;

public final class UserInfoInsertAdapter extends M2.k_2 {
	public final AppDatabase4 appDatabase;

	@Override
	public final String e() {
		// INSERT OR IGNORE silently skips a row that would break a constraint, and the existing
		// row is left unchanged. The 23 placeholders map to bind indexes 1 to 23, in column order.
		return "INSERT OR IGNORE INTO `UserInfoEntity` (`userId`,`title`,`firstName`,`legalFirstName`,`lastName`,`email`,`phoneNumber`,`beenLoggedIn`,`isOnCall`,`picture`,`doNotDisturbToUtc`,`workplaces`,`identityVerificationStatus`,`professions`,`isPhoneNumberConfirmed`,`userCountryCode`,`invitation`,`isWorkspaceNotificationEnabled`,`isMentionNotificationEnabled`,`Feature_cylaTo`,`Feature_photoExport`,`Feature_onCall`,`Feature_voip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void u(final S2.i_2 statement, final Object data) {
		UserInfoEntity entity = (UserInfoEntity) data;
		// userId, firstName, legalFirstName, lastName and countryCode are bound without null
		// checks.
		statement.v(1, entity.userId);
		if (entity.title == null) {
			statement.q0(2);
		} else {
			statement.v(2, entity.title);
		}
		statement.v(3, entity.firstName);
		statement.v(4, entity.legalFirstName);
		statement.v(5, entity.lastName);
		if (entity.email == null) {
			statement.q0(6);
		} else {
			statement.v(6, entity.email);
		}
		if (entity.phoneNumber == null) {
			statement.q0(7);
		} else {
			statement.v(7, entity.phoneNumber);
		}

		if (entity.beenLoggedIn == null) {
			statement.q0(8);
		} else {
			statement.v(8, entity.beenLoggedIn);
		}
		// Booleans are written as 1 or 0.
		statement.P(9, (long) (entity.isOnCall ? 1 : 0));
		if (entity.picture == null) {
			statement.q0(10);
		} else {
			statement.v(10, entity.picture);
		}
		AppHelpers converters = this.appDatabase.converters;
		converters.getClass();
		// A null doNotDisturbToUtc binds SQL NULL rather than zero.
		Long it = AppHelpers.toMillis(entity.doNotDisturbToUtc);
		if (it == null) {
			statement.q0(11);
		} else {
			statement.P(11, it.longValue());
		}

		this.appDatabase.messageConverters.getClass();
		statement.v(12, ItemListConverter.toJson5(entity.workspaces));
		// The verification status is stored as the integer the converter returns.
		statement.P(13, (long) this.appDatabase.verificationStatusConverter.enumToInt(entity.identityVerificationStatus));
		this.appDatabase.connectionConverters.getClass();
		statement.v(14, StringListConverter.toJson4(entity.professions));
		statement.P(15, (long) (entity.isPhoneNumberConfirmed ? 1 : 0));
		statement.v(16, entity.countryCode);
		this.appDatabase.userInfoConverters.getClass();
		statement.v(17, InvitationJson.toJson6(entity.invitation));
		statement.P(18, (long) (entity.isWorkspaceNotificationEnabled ? 1 : 0));
		statement.P(19, (long) (entity.isMentionNotificationEnabled ? 1 : 0));
		UserFeatureEntity features = entity.features;
		// When the features object is absent, all four Feature_ columns get NULL, not 0. Readers
		// must treat NULL as distinct from false.
		if (features != null) {
			statement.P(20, (long) (features.cylaTo ? 1 : 0));
			statement.P(21, (long) (features.photoExport ? 1 : 0));
			statement.P(22, (long) (features.onCall ? 1 : 0));
			statement.P(23, (long) (features.voip ? 1 : 0));
		} else {
			StatementBinder.bindNulls(statement, 20, 21, 22, 23);
		}

	}

	public UserInfoInsertAdapter(final AppDatabase4 appDatabase, final M2.I_2 database) {
		super(database, 1);
		this.appDatabase = appDatabase;
	}
}
