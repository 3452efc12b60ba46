/*
 * Abstract Room database declaring two DAO accessors for a concrete subclass to implement.
 */
package nz.co.dravonia.app.infrastructure.room;

import androidx.room.RoomDatabase;

import app.database.ConversationIdSync;
import app.database.MessageStore;

public abstract class InMemoryDatabase extends RoomDatabase {
    public abstract MessageStore workspaceDao();
    public abstract ConversationIdSync messageDao();
}
