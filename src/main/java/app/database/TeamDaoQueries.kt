package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.data.WorkspaceEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/*
 * The team DAO's queries. ItemIdSync is the team DAO the database hands out and AppDatabase3 its Room
 * implementation (the TeamEntity adapters, the two TeamDeleteQuery statements and the row mappers
 * TeamQueryCallable/TeamListCallable); the query methods themselves were removed from the DAO, so they
 * are written here over that implementation. Rows are WorkspaceEntity (the TeamEntity table).
 */

private const val TEAM_TABLE = "TeamEntity"

private fun ItemIdSync.impl(): AppDatabase3 = this as AppDatabase3

/** Runs a SELECT over TeamEntity whose parameters are [args], in order, and maps every row. */
@Suppress("UNCHECKED_CAST")
private suspend fun ItemIdSync.queryTeams(sql: String, vararg args: String): List<WorkspaceEntity> {
    val dao = impl()
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { index, value -> query.bindString(index + 1, value) }
    return CoroutinesRoom.execute(dao.__db, false, TeamListCallable(dao, query) as Callable<Any?>) as List<WorkspaceEntity>
}

private fun teamByIdQuery(id: String): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire("SELECT * FROM TeamEntity WHERE id = ?", 1).apply { bindString(1, id) }

/** Writes the teams (a stored team with the same id is replaced) and gives back their row ids. */
@Suppress("UNCHECKED_CAST")
suspend fun ItemIdSync.saveAll(teams: List<WorkspaceEntity>): List<Long>? {
    val dao = impl()
    // DatabaseTask 11 is the DAO's insert: INSERT OR REPLACE of every team in one transaction.
    return CoroutinesRoom.execute(dao.__db, true, DatabaseTask(dao, teams, 11) as Callable<Any?>) as List<Long>?
}

/** The stored team with this id, or null. */
@Suppress("UNCHECKED_CAST")
suspend fun ItemIdSync.get(id: String): WorkspaceEntity? {
    val dao = impl()
    return CoroutinesRoom.execute(dao.__db, false, TeamQueryCallable(dao, teamByIdQuery(id)) as Callable<Any?>) as WorkspaceEntity?
}

/** The stored team with this id; there must be one. */
suspend fun ItemIdSync.getLocal(id: String): WorkspaceEntity =
    checkNotNull(get(id)) { "No stored team with id $id" }

/** The stored team with this id, again after every change to the teams; nothing while none is stored. */
@Suppress("UNCHECKED_CAST")
fun ItemIdSync.getFlow(id: String): Flow<WorkspaceEntity> {
    val dao = impl()
    return CoroutinesRoom.createFlow(dao.__db, false, arrayOf(TEAM_TABLE), TeamQueryCallable(dao, teamByIdQuery(id)) as Callable<Any?>)
        .filterIsInstance<WorkspaceEntity>()
}

/** The teams the signed-in user belongs to (isUserTeam), again after every change to the stored teams. */
@Suppress("UNCHECKED_CAST")
fun ItemIdSync.getUserTeamsFlow(): Flow<List<WorkspaceEntity>> {
    val dao = impl()
    // Each run acquires its own query, which TeamListCallable releases when done.
    val callable = Callable {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TeamEntity WHERE isUserTeam = 1", 0)
        TeamListCallable(dao, query).call() as List<WorkspaceEntity>
    }
    return CoroutinesRoom.createFlow(dao.__db, false, arrayOf(TEAM_TABLE), callable)
}

/** The active teams stored for the workspace. */
suspend fun ItemIdSync.getTeams(workspaceId: String): List<WorkspaceEntity> =
    queryTeams("SELECT * FROM TeamEntity WHERE workspaceId = ? AND is_active = 1", workspaceId)

/** The stored teams whose name contains [query]. */
suspend fun ItemIdSync.searchTeams(query: String): List<WorkspaceEntity> =
    queryTeams("SELECT * FROM TeamEntity WHERE name LIKE '%' || ? || '%'", query)

/** The stored teams of the workspace whose name contains [query]. */
suspend fun ItemIdSync.searchTeams(workspaceId: String, query: String): List<WorkspaceEntity> =
    queryTeams("SELECT * FROM TeamEntity WHERE workspaceId = ? AND name LIKE '%' || ? || '%'", workspaceId, query)

/**
 * Replaces the user's teams: the stored user teams (isUserTeam) are deleted and [teams] written, in one
 * transaction.
 */
suspend fun ItemIdSync.saveTeamsInTransaction(teams: List<WorkspaceEntity>) {
    impl().__db.withTransaction {
        clearUnsaved()
        saveAll(teams)
    }
}

/**
 * Replaces the teams stored for the workspace: its stored teams are deleted (TeamDeleteQuery kind 1,
 * by workspaceId) and [teams] written, in one transaction.
 */
suspend fun ItemIdSync.replaceWorkspaceTeams(teams: List<WorkspaceEntity>, workspaceId: String) {
    val dao = impl()
    dao.__db.withTransaction {
        val statement = dao.mediaUploadDao.acquire()
        try {
            statement.bindString(1, workspaceId)
            statement.executeUpdateDelete()
        } finally {
            dao.mediaUploadDao.release(statement)
        }
        saveAll(teams)
    }
}
