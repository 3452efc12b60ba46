package app.database;

import java.util.List;

import androidx.room.Query;
import app.data.WorkspaceEntity2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The stored workspaces (table WorkspaceEntity). MessageDao implements it. Each method is a
 * suspend function for Kotlin callers (the result comes back through the continuation).
 */
public abstract class WorkspaceDao extends DaoBase {

    @Query("SELECT * FROM WorkspaceEntity")
    public abstract Object getAll(Continuation<? super List<WorkspaceEntity2>> continuation);

    @Query("SELECT * FROM WorkspaceEntity WHERE id = :id")
    public abstract Object getWorkspaceById(String id, Continuation<? super WorkspaceEntity2> continuation);

    /** Inserts the row, replacing a stored row with the same id. */
    public abstract Object insert(WorkspaceEntity2 workspace, Continuation<? super Unit> continuation);

    /** Inserts the rows, replacing stored rows with the same ids. */
    public abstract Object insertAll(List<WorkspaceEntity2> workspaces, Continuation<? super Unit> continuation);

    @Query("DELETE from WorkspaceEntity")
    public abstract Object deleteAll(Continuation<? super Unit> continuation);
}
