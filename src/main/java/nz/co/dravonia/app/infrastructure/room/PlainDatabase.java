/*
 * Abstract Room database with eight DAO accessors and no state or logic of its own. A concrete
 * subclass must implement every accessor, and the return types declared here fix what callers can
 * reach through each one, whatever class the subclass actually builds.
 */
package nz.co.dravonia.app.infrastructure.room;

import androidx.room.RoomDatabase;

import app.database.AppDatabase;
import app.database.AppDatabase2;
import app.database.MessageDraftDao;
import app.database.DatabaseHelperBase;
import app.database.MessageDaoHolder;
import app.data.SignalRLogDao;

import app.database.ConversationDatabase;
import app.data.NotificationDaoBase;

public abstract class PlainDatabase extends RoomDatabase {
    public abstract AppDatabase2 connectionRequestsStatusDao();

    public abstract AppDatabase supportedCountryDao();

    public abstract DatabaseHelperBase featureDao();

    public abstract MessageDaoHolder conversationUnreadCountDao();

    public abstract NotificationDaoBase appVersionWarningDao();

    public abstract ConversationDatabase notificationLogDao();

    public abstract SignalRLogDao signalRLogDao();

    public abstract MessageDraftDao userBadgesDao();
}
