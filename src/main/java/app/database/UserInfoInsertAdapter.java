/*
 * Writes one UserInfoEntity into its table through Room's insertion adapter. createQuery supplies
 * an INSERT OR IGNORE statement with 23 placeholders, and bind fills them from the entity in the
 * same column order. Values that need conversion, such as the do-not-disturb time, workspaces,
 * verification status, professions and invitation, go through converter objects held by the
 * AppDatabase4 passed to the constructor.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.InvitationJson;
import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;

public final class UserInfoInsertAdapter extends EntityInsertionAdapter {
	/**
	 * Holder of the converter fields that bind reads.
	 */
	public final AppDatabase4 appDatabase;

	@Override
	public final String createQuery() {
		// OR IGNORE makes SQLite skip a row that violates a constraint such as a duplicate key.
		// Inserting a user that is already stored leaves the stored row unchanged and raises no
		// error.
		return "INSERT OR IGNORE INTO `UserInfoEntity` (`userId`,`title`,`firstName`,`legalFirstName`,`lastName`,`email`,`phoneNumber`,`beenLoggedIn`,`isOnCall`,`picture`,`doNotDisturbToUtc`,`workplaces`,`identityVerificationStatus`,`professions`,`isPhoneNumberConfirmed`,`userCountryCode`,`invitation`,`isWorkspaceNotificationEnabled`,`isMentionNotificationEnabled`,`Feature_cylaTo`,`Feature_photoExport`,`Feature_onCall`,`Feature_voip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement, final Object data) {
		UserInfoEntity entity = (UserInfoEntity) data;
		statement.bindString(1, entity.userId);
		// Nullable text fields bind NULL explicitly when absent; the remaining strings are bound
		// directly with bindString.
		if (entity.title == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.title);
		}
		statement.bindString(3, entity.firstName);
		statement.bindString(4, entity.legalFirstName);
		statement.bindString(5, entity.lastName);
		if (entity.email == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, entity.email);
		}
		if (entity.phoneNumber == null) {
			statement.bindNull(7);
		} else {
			statement.bindString(7, entity.phoneNumber);
		}

		if (entity.beenLoggedIn == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, entity.beenLoggedIn);
		}
		// Booleans are stored as 1 for true and 0 for false, here and in every flag column below.
		statement.bindLong(9, (long) (entity.isOnCall ? 1 : 0));
		if (entity.picture == null) {
			statement.bindNull(10);
		} else {
			statement.bindString(10, entity.picture);
		}
		Converters converters = this.appDatabase.converters;
		converters.getClass();
		// A null result from Converters.toMillis stores NULL in doNotDisturbToUtc.
		Long it = Converters.toMillis(entity.doNotDisturbToUtc);
		if (it == null) {
			statement.bindNull(11);
		} else {
			statement.bindLong(11, it.longValue());
		}

		this.appDatabase.messageConverters.getClass();
		statement.bindString(12, ItemListConverter.toJson(entity.workspaces));
		// The verification status is stored as whatever integer the converter's enumToInt returns
		// for it.
		statement.bindLong(13, (long) this.appDatabase.verificationStatusConverter.enumToInt(entity.identityVerificationStatus));
		this.appDatabase.connectionConverters.getClass();
		statement.bindString(14, StringListConverter.toJson(entity.professions));
		statement.bindLong(15, (long) (entity.isPhoneNumberConfirmed ? 1 : 0));
		statement.bindString(16, entity.countryCode);
		this.appDatabase.userInfoConverters.getClass();
		statement.bindString(17, InvitationJson.toJson6(entity.invitation));
		statement.bindLong(18, (long) (entity.isWorkspaceNotificationEnabled ? 1 : 0));
		statement.bindLong(19, (long) (entity.isMentionNotificationEnabled ? 1 : 0));
		UserFeatureEntity features = entity.features;
		// When the entity has no features object, all four Feature_ columns are NULL rather than
		// 0, so a stored row can tell absent features apart from disabled ones.
		if (features != null) {
			statement.bindLong(20, (long) (features.cylaTo ? 1 : 0));
			statement.bindLong(21, (long) (features.photoExport ? 1 : 0));
			statement.bindLong(22, (long) (features.onCall ? 1 : 0));
			statement.bindLong(23, (long) (features.voip ? 1 : 0));
		} else {
			statement.bindNull(20);
			statement.bindNull(21);
			statement.bindNull(22);
			statement.bindNull(23);
		}

	}

	public UserInfoInsertAdapter(final AppDatabase4 appDatabase, final RoomDatabase database) {
		super(database);
		this.appDatabase = appDatabase;
	}
}
