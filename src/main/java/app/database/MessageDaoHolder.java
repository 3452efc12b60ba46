package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ConversationUnreadCountEntity;
import app.data.UnreadCountType;

/**
 * Room DAO implementation for the ConversationUnreadCountEntity table of PlainDatabase
 * (PlainDatabase.conversationUnreadCountDao()). One row is kept per UnreadCountType; the type is
 * stored by its name.
 */
public final class MessageDaoHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ConversationUnreadCountEntity> messageListDao;

    public MessageDaoHolder(RoomDatabase database) {
        this.database = database;
        this.messageListDao = new EntityInsertionAdapter<ConversationUnreadCountEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ConversationUnreadCountEntity` (`type`,`unreadCount`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ConversationUnreadCountEntity entity) {
                statement.bindString(1, unreadCountTypeToString(entity.type));
                statement.bindLong(2, entity.unreadCount);
            }
        };
    }

    /** The stored text of a type; it must match the enum constant names. */
    public static String unreadCountTypeToString(UnreadCountType type) {
        switch (UnreadCountSwitchMaps.$SwitchMap$app$data$UnreadCountType[type.ordinal()]) {
            case 1:
                return "ConversationUnreadCount";
            case 2:
                return "ExternalChatUnreadCount";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }
}
