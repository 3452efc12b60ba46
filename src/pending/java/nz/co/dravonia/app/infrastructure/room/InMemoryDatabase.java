package nz.co.dravonia.app.infrastructure.room;

import M2.I_2;

import app.database.ConversationIdSync;
import database.MessageDao;

/**
 * Subclasses implement both accessors; InMemoryDatabase_Impl creates each on first use.
 */
public abstract class InMemoryDatabase extends I_2 {
    public abstract MessageDao workspaceDao();
    public abstract ConversationIdSync messageDao();
}
