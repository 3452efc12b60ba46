package app.database

import app.dao.BaseDao
import app.data.LocalConnectionState
import nz.co.dravonia.app.infrastructure.models.Connection

/** The contact lists handed in are of several entity types, passed as List<Connection>; elements are read untyped. */
abstract class ConnectionSync : BaseDao<Connection>() {

    suspend fun filterUnsentConnections(entities: List<Connection>) {
        // results[i] must belong to entities[i]; a shorter list leaves trailing entities
        // unchecked, and a longer one throws on the index.
        val results = filterNewEntities(entities)
        // A row id of -1 means the insert skipped that entity, so it gets updated instead.
        @Suppress("UNCHECKED_CAST")
        val newEntities = results.indices.filter { results[it] == -1L }.map { (entities as List<*>)[it] } as List<Connection>
        // An empty selection skips the second call entirely.
        if (newEntities.isNotEmpty()) {
            insertConnections(newEntities)
        }
    }

    abstract suspend fun filterNewEntities(entities: List<Connection>): List<Long>

    abstract suspend fun insertConnections(entities: List<Connection>)

    suspend fun markConnectionsRead(entities: List<Connection>) {
        // Same pairing rule: results[i] belongs to entities[i], and only the -1 ones are passed
        // on.
        val results = markRead(entities)
        // A row id of -1 means the insert skipped that entity, so it gets updated instead.
        @Suppress("UNCHECKED_CAST")
        val newEntities = results.indices.filter { results[it] == -1L }.map { (entities as List<*>)[it] } as List<Connection>
        // An empty selection skips the second call entirely.
        if (newEntities.isNotEmpty()) {
            updateReadConnections(newEntities)
        }
    }

    abstract suspend fun markRead(entities: List<Connection>): List<Long>

    abstract suspend fun updateReadConnections(entities: List<Connection>)

    abstract suspend fun fetchConnection(id: String): Long

    abstract suspend fun saveConnection(id: String, connection: Connection, unreadCount: LocalConnectionState)

}
