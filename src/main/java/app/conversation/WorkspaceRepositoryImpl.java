/*
 * Implements ConnectionSignal around one DaoBase; the constructor throws on a null argument and
 * otherwise stores it in a final field.
 */
package app.conversation;

import app.connection.ConnectionSignal;
import app.database.DaoBase;

public final class WorkspaceRepositoryImpl implements ConnectionSignal {
    public final DaoBase workspaceDao;

    public WorkspaceRepositoryImpl(DaoBase workspaceDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceDao, "workspaceDao");
        this.workspaceDao = workspaceDao;
    }
}
